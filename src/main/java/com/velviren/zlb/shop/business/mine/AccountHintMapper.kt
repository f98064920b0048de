/*
 * Turns an account type number into one of two hint strings from the app's resources, for use as a
 * LiveData map function.
 */
package com.velviren.zlb.shop.business.mine

import androidx.arch.core.util.Function
import app.shop.AppHolder
import com.ralbefen.mall.R

class AccountHintMapper : Function<Int, String> {
    override fun apply(integer: Int?): String {
        // Only exactly 0 picks the ali hint; null and any other number fall through to the wx
        // hint.
        return if (integer == 0) {
            AppHolder.getApp().getString(R.string.alipay_ali_account_hint)
        } else {
            AppHolder.getApp().getString(R.string.alipay_wx_account_hint)
        }
    }

    companion object {
        val instance = AccountHintMapper()
    }
}
