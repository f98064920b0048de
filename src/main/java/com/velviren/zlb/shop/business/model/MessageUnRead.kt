/*
 * Two unread counts; systemNum is initialized to noticeNum's value, zero.
 */
package com.velviren.zlb.shop.business.model

class MessageUnRead {
    val noticeNum: Int? = 0// 通知消息未读取数量
    val systemNum: Int? = noticeNum// 系统消息未读取数量
}
