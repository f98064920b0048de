/*
 * Extracts a cart's id, falling back to an empty string if cartInfo or cartId is null.
 */
package com.velviren.zlb.shop.business.cart.fragment

import com.velviren.zlb.shop.business.model.ShopCart

private object NewCartIdExtractorC : (ShopCart) -> CharSequence {
    override fun invoke(it: ShopCart): CharSequence = it.cartInfo?.cartId ?: ""
}
