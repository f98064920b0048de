/*
 * A merchant view model that adds nothing to GoodsEditViewModel.
 */
package com.velviren.zlb.shop.business.merchant.goods

import com.velviren.zlb.shop.business.merchant.common.GoodsEditViewModel

class MerchantGoodsEditViewModel : GoodsEditViewModel() {
}
