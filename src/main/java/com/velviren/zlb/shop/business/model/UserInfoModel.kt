/*
 * Holds a user profile as nullable fields and derives binding and agent flags from them; the
 * getters below recompute on each read, and as body properties they stay out of equals, hashCode
 * and copy.
 */
package com.velviren.zlb.shop.business.model

data class UserInfoModel(
    val isRealName: Boolean,
    val avatar: String?,
    val birthday: String?,
    val cityCode: String?,
    val creditNum: Double?,
    val love: Double?,
    val fullName: String?,
    val address: String?,
    val gender: String?,
    val gradeName: String?,
    val hasTradePwd: Boolean,
    val isLock: Boolean,
    val login: LoginModel?,
    val nickname: String?,
    val phone: String?,
    val receptionQrCode: String?,
    val receptionWxQrCode: String?,
    val showId: String?,
    val id: String?,
    val signature: String?,
    val wxOpenId: String?,
    val wxName: String?,
    val wxAccount: String?,
    val aliName: String?,
    val aliAccount: String?,
    val qqAccount: String?,
    val idCard: String?,
    val realName: String?,
    val imAccount: String?,
    val imPassword: String?,
    val memberGradeId: Int?,

    val agentLevel: Int?,
    val currentDirectPushNumber: Int?,
    val currentTotalAreaActivity: Int?,
    val isFaceRecognition: Boolean?,
    val currentTotalTeamActivity: Int?,
    val loveLevel: Double,
){
    /**
     * True only when qqAccount is neither null nor empty.
     */
    val bindQQ:Boolean
        get(){
            return !qqAccount.isNullOrEmpty()
        }
    /**
     * Tests wxOpenId alone, so a profile with just wxName or wxAccount set still reads as unbound.
     */
    val bindWx:Boolean
        get(){
            return !wxOpenId.isNullOrEmpty()
        }
    /**
     * Needs both aliAccount and aliName non-empty; an account without a name gives false.
     */
    val bindZf:Boolean
        get(){
            return !aliAccount.isNullOrEmpty() && !aliName.isNullOrEmpty()
        }

    /**
     * Null or 0 gives false, 1 gives true; the null check lets the compiler smart-cast agentLevel
     * for the comparison.
     */
    val isCityAgent
        get(): Boolean = agentLevel != null && agentLevel > 0
}
