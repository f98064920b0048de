/*
 * Maps the password-visible flag to an icon: zhengyan when visible, biyan when hidden.
 */
package com.velviren.zlb.shop.business.mine.security

import androidx.arch.core.util.Function

import com.ralbefen.mall.R

internal object EyeIconMapper : Function<Boolean, Int> {
    override fun apply(passwordVisible: Boolean): Int {
        return if (passwordVisible) R.mipmap.zhengyan else R.mipmap.biyan
    }
}
