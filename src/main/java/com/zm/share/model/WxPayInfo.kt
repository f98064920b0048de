/*
 * Nests one WxPayRes object under a property named payInfo.
 */
package com.zm.share.model

data class WxPayInfo(
        val payInfo: WxPayRes
)
