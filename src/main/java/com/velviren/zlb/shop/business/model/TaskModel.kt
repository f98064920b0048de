/*
 * Holds one task's id, type, ad url, finish flag and score.
 */
package com.velviren.zlb.shop.business.model

data class TaskModel(
    val adUrl: String?,
    val contributionScore: Double?,
    val finish: Boolean?,
    val taskId: String?,
    val taskType: Int?
)
