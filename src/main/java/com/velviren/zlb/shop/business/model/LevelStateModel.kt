/*
 * A member's grade, package and activity totals. Every field is nullable, so callers must handle
 * any of them being absent.
 */
package com.velviren.zlb.shop.business.model

data class LevelStateModel(
    var correspondingGiftBag: Int?,
    var directPushNumber: Int?,
    var globalServiceCharge: Double?,
    var gradeId: Int?,
    var gradeName: String?,
    var packageName: String?,
    var totalAreaActivity: Int?,
    var totalTeamActivity: Int?
)
