/*
 * Holds the balance and three freeze amounts as text for data binding, plus one Boolean flag per
 * freeze that is true when its text is not "0". updateDetail copies a parsed detail in and ignores
 * null.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.ext.formatDecimal
import com.velviren.zlb.shop.business.model.ValueDetailModel
import kotlin.math.absoluteValue

class MyRiceViewModel : ViewModel() {
    val total = MutableLiveData<CharSequence>()
    val regFreeze = MutableLiveData<CharSequence>()
    val marginFreeze = MutableLiveData<CharSequence>()
    val exchangeFreeze = MutableLiveData<CharSequence>()

    val hasRegFreeze: LiveData<Boolean> = Transformations.map(regFreeze, RegFreezeNonZeroMapper)
    val hasMarginFreeze: LiveData<Boolean> =
        Transformations.map(marginFreeze, MarginFreezeNonZeroMapper)
    val hasExchangeFreeze: LiveData<Boolean> =
        Transformations.map(exchangeFreeze, ExchangeFreezeNonZeroMapper)


    fun updateDetail(m: ValueDetailModel?) {
        if (m != null) {
            total.value = m.total.toString()
            regFreeze.value = m.regFreeze?.formatDecimal()
            // A missing margin freeze counts as 0.00, and a negative one such as -12.5 becomes
            // 12.5 before formatting.
            marginFreeze.value =
                (m.marginFreeze ?: 0.00).absoluteValue.formatDecimal()
            exchangeFreeze.value = m.exchangeFreeze?.formatDecimal()
        }
    }
}
