package com.velviren.zlb.shop.business.home

import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebView

/**
 * The goods detail page's web view (the X5 WebView) with scripts and storage on, as the H5
 * detail pages need.
 */
class izhaowebview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
