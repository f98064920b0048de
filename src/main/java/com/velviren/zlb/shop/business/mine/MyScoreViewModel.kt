/*
 * Holds the three score totals as formatted text for data binding, filled from one
 * ValueDetailModel at a time.
 */
package com.velviren.zlb.shop.business.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ext.formatDecimal
import com.velviren.zlb.shop.business.model.ValueDetailModel

class MyScoreViewModel : ViewModel() {
    val totalValue = MutableLiveData<CharSequence>()
    val todayValue = MutableLiveData<CharSequence>()
    val redeemedValue = MutableLiveData<CharSequence>()

    fun updateValues(details: ValueDetailModel?) {
        // A null model changes nothing. A null field inside a non-null model sets its LiveData to
        // null.
        details?.run {
            totalValue.value = this.total?.formatDecimal()
            todayValue.value = todayContribution?.formatDecimal()
            redeemedValue.value = redeemedContribution?.formatDecimal()
        }
    }
}
