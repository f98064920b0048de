/*
 * Holds a team summary in read-only properties: Int counts, String recommender and profile fields,
 * Double metrics and a list of MemberModel entries.
 */
package com.velviren.zlb.shop.business.model

/**
 * As a data class, its equals, hashCode and copy cover all seventeen properties, including the
 * member list.
 */
data class TeamModel(
    val allMemberCount: Int,
    val phoneRecommender: String,
    val recommendUserId: String,
    val nicknameRecommender: String,
    val straitMemberCount: Int,
    val teamMemberCount: Int,
    val cellActivity: Double,
    val regionalActivity: Double,
    val shareToday: Double,
    val teamEffectiveUser: Double,
    val directRecommendation: Double,
    val friendRecommendation: Double,
    val totalActivity: Double,
    val personalActivity: Double,
    val avatar: String,
    val nickName: String,
    val teamUserVoList: List<MemberModel>
)
