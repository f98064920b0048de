/*
 * Serializable product-detail record that adds merchant info, a user evaluation, pricing extras
 * and media fields to the basic product fields. As in Goods, only id sits in the constructor, so
 * data-class equality, hashing and copy ignore all body properties.
 */
package com.velviren.zlb.shop.business.model

import java.io.Serializable

data class GoodsDetail(
    val id: String? = ""
) : Serializable {
    var goodsMerchantInfo: MerchantInfo? = null
        private set
    var goodsUserEvaluation: EvaluateModel? = null
        private set
    val buyCount: Int? = 0
    val buyRice: Float? = 0.0f
    val goodsImage: String = ""
    val goodsName: String = ""
    val grepName: String = ""
    val classifyIdOne: String = ""
    val classifyIdTwo: String = ""
    val collectCount: Int? = 0
    val commissionRate: Float? = 0.0f
    val freight: Float? = 0.0f
    val price: Float? = 0.0f
    val platformRice: Float? = 0.0f
    val rewardEnvelope: Float? = 0.0f
    val createTime: String = ""
    val introH5: String = ""
    val appIntroH5: String = ""
    val updateTime: String = ""
    val merchantId: String = ""
    val isRecommend: Int? = 0
    /**
     * This is the only publicly settable property, so callers can update it in place; doing so
     * leaves equality unchanged.
     */
    var isCollect: Int? = 0
    val lookCount: Int? = 0
    val state: Int? = 0
    val videoPath: String = ""
    val imgList: String = ""
    val introImage: String = ""
}
