/*
 * Module base activity passing its layout resource unchanged to BaseActivity.
 */
package com.velviren.zlb.shop.common

import androidx.annotation.LayoutRes
import com.velviren.core.base.BaseActivity

abstract class AppActivity(@LayoutRes layoutRes:Int): BaseActivity(layoutRes)
