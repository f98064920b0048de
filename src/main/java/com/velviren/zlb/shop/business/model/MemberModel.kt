package com.velviren.zlb.shop.business.model

/**
 * 我的成员
 * **/
data class MemberModel(

    val avatar: String?,

    val gradeId: Int?,

    val memberCount: Int,

    val nickname: String?,

    val phone: String?,

    //用户id
    val id: String?,

    val friendActivity:Double?,

    val friendTotalNumber:Double?,

    val isRealName: Int?,

    //加入时间
    val joinTime: String?
)
