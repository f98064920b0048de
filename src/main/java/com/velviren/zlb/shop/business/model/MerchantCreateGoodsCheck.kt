/*
 * Says whether a merchant may create goods, with a prompt message.
 */
package com.velviren.zlb.shop.business.model

/*** 商家是否可以创建商品***/
class MerchantCreateGoodsCheck {
    var createGoods = false

    //提示消息内容
    var message = ""
}
