/*
 * Holds the stock total as display text, starting at "0"; showValueDetail ignores a null model and
 * otherwise replaces the text with the model's formatted total.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.formatDecimal
import com.velviren.zlb.shop.business.model.ValueDetailModel

class MyStockViewModel : ViewModel() {

    val total: MutableLiveData<CharSequence> = MutableLiveData("0")

    fun showValueDetail(model: ValueDetailModel?) {
        if (model != null) {
            total.value = model.total?.formatDecimal()
        }
    }
}
