package com.velviren.zlb.shop.business.home.fragment

import androidx.arch.core.util.Function

// Maps a text to whether it is non-empty
object IsNotEmptyFunction : Function<CharSequence, Boolean> {
    /**
     * Empty text maps to false, so the flag is false.
     */
    override fun apply(input: CharSequence): Boolean = input.isNotEmpty()

}
