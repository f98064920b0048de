/*
 * Merchant goods view model that inherits all of its behaviour from GoodsInfoViewModel.
 */
package com.velviren.zlb.shop.business.merchant.rice

import com.velviren.zlb.shop.business.merchant.common.GoodsInfoViewModel

class MerchantRiceGoodsViewModel :
    GoodsInfoViewModel()
