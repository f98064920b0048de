/*
 * A shared base for goods view models: a placeholder image, a String title, and observable
 * CharSequence price, hint and subtitle.
 */
package app.order.detail.goods

import androidx.lifecycle.MutableLiveData

import com.ralbefen.mall.R

abstract class GoodsViewModelBase {

    val placeholderRes = R.mipmap.place_holder

    val titleLiveData = MutableLiveData<String>()
    val priceLiveData = MutableLiveData<CharSequence>()
    val hintLiveData = MutableLiveData<CharSequence>()
    val subtitleLiveData = MutableLiveData<CharSequence>()

}
