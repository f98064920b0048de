/*
 * Immutable data class for one package entry, carrying its quantities, output figures, and order
 * and waybill numbers; only exchangeQuantity, totalOutput and realExchangeQuantity are non-null,
 * so readers must handle missing values.
 */
package com.velviren.zlb.shop.business.model

data class FarmerPackageListModel(
    val bonusPoints: Double?,
    val cycle: Int?,
    val exchangeQuantity: Int,
    val gainActivity: Double?,
    val goodsName: String?,
    val level: String?,
    val money: Double?,
    val packageImage: String?,
    val packageName: String?,
    val releaseDaily: Double?,
    val rice: Double?,
    val totalOutput: Double,
    val type: String?,
    val taskState: String?,
    val realExchangeQuantity: Int,
    val speed: Double?,
    val payTime:String?,
    val id:Int?,
    val orderNo:String?,
    val waybillNo:String?
)
