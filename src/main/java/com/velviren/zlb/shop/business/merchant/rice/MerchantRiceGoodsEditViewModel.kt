/*
 * Declares the rice goods view model, which adds nothing to GoodsEditViewModel.
 */
package com.velviren.zlb.shop.business.merchant.rice

import com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel

class MerchantRiceGoodsEditViewModel : GoodsEditViewModel() {
}
