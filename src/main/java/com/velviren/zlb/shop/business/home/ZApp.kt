package com.velviren.zlb.shop.business.home

import app.mall.api.Api

/** The signed-in session, as the goods detail page reads it. */
object ZApp {

    /** The access token of the signed-in user; empty for a guest. */
    val token: String? get() = Api.accessToken
}
