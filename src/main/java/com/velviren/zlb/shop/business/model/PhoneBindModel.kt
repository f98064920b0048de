/*
 * Nullable bind states for Apple, QQ, WeChat and the phone.
 */
package com.velviren.zlb.shop.business.model

data class PhoneBindModel(
    val appleBindState: Int?, //是否绑定苹果
    val qqBindState: Int?, //是否绑定QQ
    val weChatBindState: Int?, //是否绑定微信
    val phoneState: Int?,
)
