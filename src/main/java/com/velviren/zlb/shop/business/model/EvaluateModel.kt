/*
 * Evaluation record with goods, score, images, state and user details; reply is the only field
 * that can change after construction.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use only id, so two records with the same id compare
 * equal.
 */
data class EvaluateModel(
    val id: String? = ""
) : Serializable {

    val orderDetailNo: String = ""
    val goodsPrice: String = ""
    val goodsImg: String = ""
    val goodsName: String = ""
    val grepName: String = ""
    val score: Float? = 0f
    val detail: String = ""
    val evaImage: String = ""
    val state: Int? = 0
    val createTime: String = ""
    val evaluationNum: Int? = 0

    val userId: String = ""
    val userNickname: String = ""
    val userAvatar: String = ""

    val nickName: String = ""
    val avatar: String = ""
    val goodsNum: Int? = 0

    var reply: String = ""
}
