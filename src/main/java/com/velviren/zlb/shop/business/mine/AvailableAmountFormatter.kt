/*
 * Formats a BigDecimal amount into the app's localized available-amount string;
 * Transformations.map uses it to build display text.
 */
package com.velviren.zlb.shop.business.mine

import androidx.arch.core.util.Function
import app.shop.AppHolder
import com.ralbefen.mall.R
import java.math.BigDecimal

object AvailableAmountFormatter : Function<BigDecimal, String> {

    override fun apply(input: BigDecimal): String {
        return AppHolder.getApp().getString(R.string.my_rice_exchange_score_available_amount, input.toString())
    }
}
