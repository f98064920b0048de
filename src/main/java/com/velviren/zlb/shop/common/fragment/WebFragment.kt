/*
 * Shows a web page. initViews configures the WebView through setupWebView and then loads url. url
 * must therefore be set before the view is created, because later changes are not loaded.
 */
package com.velviren.zlb.shop.common.fragment

import android.view.View
import android.webkit.WebView
import app.ext.setupWebView
import com.ralbefen.mall.R
import com.velviren.core.base.BaseFragment

class WebFragment : BaseFragment(R.layout.fragment_web) {

    private var webView: WebView? = null
    var url: String = ""

    override fun initViews(view: View) {
        webView = view.findViewById(R.id.web)
        webView?.setupWebView(requireContext())
        webView?.loadUrl(url)
    }

    override fun initData() {}
}
