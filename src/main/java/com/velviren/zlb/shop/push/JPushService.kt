/*
 * Subclasses the JPush library's JCommonService without overrides, so its default behaviour runs.
 */
package com.velviren.zlb.shop.push

import cn.jpush.android.service.JCommonService

class JPushService : JCommonService()
