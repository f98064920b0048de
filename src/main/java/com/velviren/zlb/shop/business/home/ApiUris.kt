package com.velviren.zlb.shop.business.home

import app.mall.api.Api

/** Web pages the app shows from the shop's backend. */
object ApiUris {

    /** The H5 detail page of a goods; the goods id is appended. */
    val URL_GOODS_DETAIL: String get() = Api.getHostUrl() + "/mallrest/mall/goods/page/"
}
