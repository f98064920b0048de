/*
 * Maps the qqBound flag to the third_bind_bind_1 string when true and to an empty string when
 * false.
 */
package com.velviren.zlb.shop.business.mine.security

import androidx.arch.core.util.Function

import com.ralbefen.mall.R

import app.shop.AppHolder

internal object QqBindTextMapper : Function<Boolean, String> {
    override fun apply(isQqBound: Boolean) = if (isQqBound) {
        AppHolder.getApp().getString(R.string.third_bind_bind_1)
    } else ""
}
