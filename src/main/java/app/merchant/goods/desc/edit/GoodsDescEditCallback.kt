package app.merchant.goods.desc.edit

import com.velviren.zlb.shop.business.merchant.common.GoodsDesEditViewModel

/**
 * Every step is handed the view model instead of the implementer holding its own.
 */
interface GoodsDescEditCallback {
    fun onBind(viewModel: GoodsDesEditViewModel)
    fun onSave(viewModel: GoodsDesEditViewModel)
    fun onPublish(viewModel: GoodsDesEditViewModel)
    fun onReset(viewModel: GoodsDesEditViewModel)
}
