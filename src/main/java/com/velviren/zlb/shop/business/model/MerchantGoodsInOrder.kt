package com.velviren.zlb.shop.business.model

/**
 * One goods line of an order; goodsNum and sellCost are nullable and default to 0.
 */
class MerchantGoodsInOrder : MerchantGoods() {
    var goodsId: String = ""        //商品ID
    var goodsImage: String = ""     //商品图片
    var goodsName: String = ""      //商品名称
    var goodsNum: Int? = 0                //数量
    var grepName: String = ""       //sku规格名称
    var orderDetailNo: String = ""  //订单详情编号
    var orderNo: String = ""        //订单编号
    var sellCost: Double? = 0.0           //售价
    var specGrep: String = ""       //sku规格
}
