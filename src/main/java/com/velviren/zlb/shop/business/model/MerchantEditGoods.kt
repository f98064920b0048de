package com.velviren.zlb.shop.business.model

import app.ext.formatDecimal

class MerchantEditGoods : MerchantGoods() {

    var appIntroH5: String = ""             //HTML
    /**
     * The nullable counters and ids here default to 0, not null, so they are null only if
     * something assigns null.
     */
    var buyCount: Int? = 0                        //购买次数
    var classifyIdOne: String? = ""               //一级分类ID
    var classifyIdOneName: String = ""      //名称
    var classifyIdTwo: String? = ""               //二级分类ID
    var classifyIdTwoName: String = ""      //名称
    var collectCount: Int? = 0                    //收藏次数
    var commissionRate: Double? = 0.0             //佣金比例
    var createTime: String = ""             //创建时间
    var freight: Double? = 0.0                    //运费
    var goodsImage: String = ""             //封面图
    var goodsName: String = ""              //商品名称
    var goodsSkus: List<GoodsSku>? = null      //sku列表
    var goodsSpecs: List<GoodsSpec>? = null    //规格列表
    var id: String = ""
    var introH5: String = ""                //图文详情
    var introImage: String = ""             //图片详情
    var isRecommend: Int? = 0                     //是否推荐
    var lookCount: Int? = 0                       //查看次数
    var merchantId: Int? = 0                      //商家ID
    var nowEditPlatform: Int? = 0                 //当前编辑平台
    var price: Double? = 0.0                      //商品金额
    var singleSku: Boolean? = false               //是否单规格
    var skuName: String = ""
    var state: Int? = 0                           //状态
    var stock: Int? = 0                           //库存
    var videoPath: String = ""               //视频详情
    /**
     * The commission rate as a percentage, e.g. 8.0 gives "8%" and 7.5 "7.50%"; null gives "%".
     */
    val backDisplay: String
        get() = (formatDecimal(commissionRate) + "%")
}
