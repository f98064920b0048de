package com.velviren.zlb.shop.business.model

/**
 * Declaration order fixes each ordinal, so reordering changes ordinal() and compareTo() results.
 */
enum class UrlType {
    /*
        未发布
       */
    UNPUBLISHED,

    /*
     * 内链
     * 外链
     */
    INSIDE, EXTERNAL,

    /*
    * 商家
    * 商品
    * */
    MERCHANT, GOODS, RICE_GOODS
}
