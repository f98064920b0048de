/*
 * Holds the details of one group-buy goods item as Gson fills them: prices, images, counts,
 * virtual groups and recommended goods. Nearly every field has a default value, and getDownPrice
 * derives the discount from the original and current prices.
 */
package com.velviren.zlb.shop.business.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 拼团商品详情
 */
class PinGoodsDetail : Serializable {
    val auto: Boolean? = false

    val avatars: String? = ""

    var goodsId: String? = ""

    //价格标识
    val goodsMark: String? = ""

    //方案参团人数
    val joinCount: Long? = 0L

    //商品轮播图
    val banners: String? = ""

    //商品视频地址
    @SerializedName(
        value = "videoUrl",
        alternate = ["videoPath"]
    ) val videoPath: String? = ""

    //商品名称
    var goodsName: String? = ""

    //今日全网参团
    val areaSuccessCount: Int? = 0

    //商品主图
    var mainImg: String? = ""

    val nowCount: String? = ""

    //返现积分
    val pinCount: String? = ""

    val typeId: String? = ""

    //原价
    val originPrice: Double? = 0.0

    //邮费
    val postFee: Double? = 0.0

    //现价
    val price: Double? = 0.0

    /**
     * Only the class itself or reflective deserialization can assign this list, so callers can
     * read it but cannot replace it.
     */
    var virtualGroups: List<PinInfo>? = null
        private set

    //推荐商品
    var recommendGoods: List<PinGoods>? = null
        private set

    /**
     * A missing price counts as 0.0. So originPrice 100.0 with price 80.0 gives 20.0, and a null
     * originPrice with price 30.0 gives -30.0.
     */
    fun getDownPrice(): Double? {
        return (originPrice ?: 0.0) - (price ?: 0.0)
    }

}
