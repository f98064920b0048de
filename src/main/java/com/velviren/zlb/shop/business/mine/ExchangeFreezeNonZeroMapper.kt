/*
 * Turns exchange-freeze text into true whenever it differs from "0".
 */
package com.velviren.zlb.shop.business.mine

import androidx.arch.core.util.Function

object ExchangeFreezeNonZeroMapper : Function<CharSequence, Boolean> {
    override fun apply(input: CharSequence?): Boolean = input != "0"
}
