package com.velviren.zlb.shop.business.model

/**
 * 稻田农场-商家货物管理
 */
class MerchantRiceGoods : MerchantGoods() {
    /**
     * Every property is nullable, so an explicit null replaces its default and reads must still
     * handle null.
     */
    var appIntroH5: String? = ""// app端商品介绍
    var buyCount: Int? = 0// 成功购买数量
    var classifyIdOne: String? = ""// 一级商品分类id
    var classifyIdOneName: String? = ""// 一级商品分类名称
    var classifyIdTwo: String? = ""// 二级商品分类id
    var classifyIdTwoName: String? = ""// 二级商品分类名称
    var collectCount: Int? = 0// 收藏数量
    var createTime: String? = ""// 商品创建时间
    var freight: Double? = 0.0// 运费
    var goodsImage: String? = ""// 商品列表图
    var goodsName: String? = ""// 商品名称
    /**
     * Both lists default to null rather than empty, so callers must treat null as having no
     * entries.
     */
    var goodsSkus: List<GoodsSku>? = null// 商品规格详情
    var goodsSpecs: List<GoodsSpec>? = null// 商品详情
    var id: String? = ""
    var introH5: String? = ""// 商品介绍
    var introImage: String? = ""// 商品详情介绍
    var isRecommend: Int? = 0// 是否是推荐商品
    var lookCount: Int? = 0// 浏览数量
    var merchantId: Int? = 0// 商户id
    var nowEditPlatform: Int? = 0// 当前是哪个平台在操作
    var price: Double? = 0.0// 商品默认价格
    var singleSku: Boolean? = false// 是否是单规格商品
    var skuName: String? = ""// 商品规格名称
    var state: Int? = 0// 商品状态
    var stock: Int? = 0// 商品默认库存
    var videoPath: String? = ""// 视频地址
}
