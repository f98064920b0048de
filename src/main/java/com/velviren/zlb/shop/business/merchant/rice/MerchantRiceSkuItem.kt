/*
 * Per-spec row view model, reusing the shared goods view model base unchanged.
 */
package com.velviren.zlb.shop.business.merchant.rice

import app.order.detail.goods.GoodsViewModelBase

class MerchantRiceSkuItem : GoodsViewModelBase()
