/*
 * Holds one app message. Its read flag is stored as a string that starts at NO.
 */
package com.velviren.zlb.shop.business.model

class AppMsg(
    val id: String? = ""
) {
    /**
     * Only code in this class can assign type, and nothing here does, so it stays null unless
     * deserialization sets it.
     */
    var type: MsgType? = null
        private set

    //公告内容
    val content: String = ""

    //创建时间
    val createTime: String = ""

    //是否已读
    var isRead: String? = "NO"

    //关联其他表的id
    val otherId: String = ""

    //订单消息的类型
    val orderType: Int? = 0

    val showImg: String = ""

    //接收者id
    val userId: String = ""

}
