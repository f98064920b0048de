package com.velviren.zlb.shop.business.mine.security

import androidx.arch.core.util.Function

import com.ralbefen.mall.R

internal object EyeIconMapper : Function<Boolean, Int> {
    override fun apply(hidePassword: Boolean): Int {
        return if (hidePassword) R.mipmap.zhengyan else R.mipmap.biyan
    }
}
