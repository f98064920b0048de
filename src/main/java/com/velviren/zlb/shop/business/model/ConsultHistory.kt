/*
 * One consultation record linking a user and a merchant, with content, remark and remark image;
 * every field is read-only and defaults to empty.
 */
package com.velviren.zlb.shop.business.model

class ConsultHistory {

    val userId: String = ""
    val createTime: String = ""
    val nickName: String = ""
    val avatar: String = ""
    val merchantName: String = ""
    val merchantId: String = ""
    val remark: String = ""
    val content: String = ""
    val remarkImage: String = ""
    val logo: String = ""
}
