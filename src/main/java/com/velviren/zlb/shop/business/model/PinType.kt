/*
 * Describes a group-buy category. PinOrder matches its id against typeId to look up the category
 * name.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

/**
 * 拼团分类
 */
class PinType : Serializable {
    val id: String? = ""
    val name: String? = ""
    val price: String? = ""

    //未读数
    var unread: Int? = 0
}
