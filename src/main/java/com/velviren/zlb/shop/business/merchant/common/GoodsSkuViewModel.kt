/*
 * Holds the editable values of one SKU row as LiveData, together with the GoodsEditState that the
 * activity fills in on confirm.
 */
package com.velviren.zlb.shop.business.merchant.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.order.detail.goods.GoodsEditState
import com.ralbefen.mall.R

class GoodsSkuViewModel: ViewModel() {
    var sku :GoodsEditState? = null
    //规格名称
    val specName = MutableLiveData<String>()
    //价格
    val priceText = MutableLiveData<CharSequence>()
    //库存
    val stockText = MutableLiveData<CharSequence>()
    //图片地址
    val imageUrl = MutableLiveData<String>()
    //单位
    val unitText = MutableLiveData<CharSequence>()
    //占位图
    val placeholderRes = R.mipmap.ic_merchant_upload

    /**
     * True once imageUrl holds non-empty text; the empty string set by onSkuDelete gives false.
     */
    val hasImage: LiveData<Boolean> = Transformations.map(imageUrl) {
        it.isNotEmpty()
    }

}
