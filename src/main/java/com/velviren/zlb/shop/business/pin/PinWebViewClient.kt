/*
 * Keeps navigation inside the Tencent WebView by loading each requested URL into the same view and
 * reporting it as handled.
 */
package com.velviren.zlb.shop.business.pin

import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class PinWebViewClient : WebViewClient() {

	override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
		view?.loadUrl(url.toString())
		return true
	}
}
