/*
 * Holds the goods-name filter that the choose-goods activity reads for each page request.
 */
package com.velviren.zlb.shop.business.merchant.rice

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class MerchantChooseGoodsViewModel : ViewModel() {
     val  goodsName = MutableLiveData<CharSequence>()
}
