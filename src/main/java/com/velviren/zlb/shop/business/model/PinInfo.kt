/*
 * Describes one group-buy group with its member list and an integer gap value.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

/**
 * 拼团信息
 */
class PinInfo : Serializable {
    var members: List<PinUser>? = null
        private set
    val gap: Int? = 0
}
