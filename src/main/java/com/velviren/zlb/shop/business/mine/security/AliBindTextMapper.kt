/*
 * Maps the aliBound flag to the third_bind_bind string, read through the app context, or to an
 * empty string.
 */
package com.velviren.zlb.shop.business.mine.security

import androidx.arch.core.util.Function

import com.ralbefen.mall.R

import app.shop.AppHolder

internal object AliBindTextMapper : Function<Boolean, String> {
    override fun apply(input: Boolean) = if (input) {
        AppHolder.getApp().getString(R.string.third_bind_bind)
    } else ""
}
