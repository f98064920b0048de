/*
 * Holds one record of nullable fields and turns its amount into signed display text, with or
 * without a currency sign.
 */
package com.velviren.zlb.shop.business.model

import kotlin.math.abs

data class RiceRecordModel(
    val amount: Double?,
    val money: Double?,
    val mallOderNo: String?,
    val createTime: String?,
    val doneType: String?,
    val id: String?,
    val inviteType: Int?,
    val mark: String?,
    val nickName: String?,
    val phone: String?,
    val otherUserId: String?,
    val remark: String?,
    val symbol: String?,
    val type: String?,
    val userId: String?,
    val state: Int?,
    val poundage: Double?,
    val fee: Double?,
    val frozenNumber: Double?
) {
    val name: String = ""

    /**
     * Zero counts as positive, so 0.0 gives "+¥0.0" and -3.5 gives "-¥3.5"; a null amount gives an
     * empty string, and money is not used.
     */
    fun getMoneyText(): String {
        return amount?.let {
            if (it >= 0) "+¥${amount}" else "-¥${abs(it)}"
        } ?: ""
    }

    fun getNumText(): String {
        return amount?.let {
            if (it >= 0) "+${amount}" else "-${abs(it)}"
        } ?: ""
    }
    val subTitle: String = ""
}
