/*
 * Click and delete callbacks for a SKU entry, each given a GoodsSkuViewModel.
 */
package app.order.detail.goods

import com.velviren.zlb.shop.business.merchant.common.GoodsSkuViewModel

interface GoodsSkuListener {

    fun onSkuClick(viewModel: GoodsSkuViewModel)

    fun onSkuDelete(viewModel: GoodsSkuViewModel)

}
