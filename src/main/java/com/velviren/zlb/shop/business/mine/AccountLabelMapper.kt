/*
 * Turns an account type number into one of two account label strings from the app's resources, for
 * use as a LiveData map function.
 */
package com.velviren.zlb.shop.business.mine

import androidx.arch.core.util.Function
import app.shop.AppHolder
import com.ralbefen.mall.R

class AccountLabelMapper : Function<Int, String> {
    override fun apply(integer: Int?): String {
        // Only 0 gives the ali label; null and any other number give the wx label.
        return if (integer == 0) {
            AppHolder.getApp().getString(R.string.alipay_ali_account)
        } else {
            AppHolder.getApp().getString(R.string.alipay_wx_account)
        }
    }

    companion object {
        val instance = AccountLabelMapper()
    }
}
