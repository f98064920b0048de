/*
 * Edit and delete callbacks for a description entry, each passed its GoodsDesEditViewModel.
 */
package app.order.detail.goods

import com.velviren.zlb.shop.business.merchant.common.GoodsDesEditViewModel

interface GoodsDesCallback {

    fun onEdit(vm: GoodsDesEditViewModel)

    fun onDelete(vm: GoodsDesEditViewModel)

}
