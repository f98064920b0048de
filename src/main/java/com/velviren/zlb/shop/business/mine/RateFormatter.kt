/*
 * Formats a conversion ratio to two decimals as contribution value per one coupon.
 */
package com.velviren.zlb.shop.business.mine

import androidx.arch.core.util.Function
import app.ext.formatFixed
import java.math.BigDecimal

object RateFormatter : Function<BigDecimal, String> {

    override fun apply(input: BigDecimal): String {
        return "1助农券=${input.toDouble().formatFixed(2)}个贡献值"
    }
}
