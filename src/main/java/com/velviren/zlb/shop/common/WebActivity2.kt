/*
 * Shows a URL or an HTML string in a WebView under the shared title bar. It has no start helpers,
 * so callers build the Intent themselves with the WebTitle, WebUrl or HtmlContent extras it reads.
 * onCreate sets the title, then setupWebView configures the view, installs a chrome client that
 * denies geolocation and loads the extras.
 */
package com.velviren.zlb.shop.common

import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import app.ext.loadDataWithAutoFill as constructionHtmlProtocol
import app.ext.setupWebView
import com.ralbefen.mall.R

class WebActivity2 : BaseTitleActivity(R.layout.activity_web) {

    val webView by lazy { findViewById<WebView>(R.id.web) }

    /**
     * Denies each geolocation prompt with retain set to false, so the origin is asked again later.
     */
    class GeolocationChromeClient : WebChromeClient() {
        override fun onGeolocationPermissionsShowPrompt(
            origin: String?,
            callback: GeolocationPermissions.Callback?,
        ) {
            // 不授予定位权限
            callback?.invoke(origin, false, false)
            super.onGeolocationPermissionsShowPrompt(origin, callback)
        }
    }

    fun setupWebView() {

        // Called before the settings block, so values assigned below win over any the extension
        // set.
        webView.setupWebView(this)

        //WebView加载web资源
        webView.settings.apply {
            // 使用localStorage则必须打开
            javaScriptEnabled = true
            setAppCacheEnabled(true)
            cacheMode = WebSettings.LOAD_DEFAULT
            setAppCachePath(this@WebActivity2.cacheDir.path);
            // 不支持缩放，默认为true。是下面那个的前提。
            setSupportZoom(false);
            // 设置内置的缩放控件。若为false，则该WebView不可缩放
            builtInZoomControls = true;
            // 隐藏原生的缩放控件
            displayZoomControls = false;
            // 解析img属性下的链接
            blockNetworkImage = false;
            // 设置图片自动加载
            loadsImagesAutomatically = true
            // Guarded because safeBrowsingEnabled exists only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                safeBrowsingEnabled = true; // api 26
            };
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true;
            // 设置是否支持多窗口。如果设置为true，主程序要实现 onCreateWindow(WebView, boolean, boolean, Message) ，默认false
            setSupportMultipleWindows(false);
            useWideViewPort = true; //设置此属性，可任意比例缩放。大视图模式
            loadWithOverviewMode = true; //和setUseWideViewPort(true)一起解决网页自适应问题
            setAllowFileAccess(true); // 是否允许访问文件
            setGeolocationEnabled(true);
        }

        webView?.apply {
            this.fitsSystemWindows = true
            this.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            this.webChromeClient = GeolocationChromeClient()
        }

        // Empty URLs are skipped. With both extras present, the HTML load is issued second.
        intent.getStringExtra("WebUrl")?.run {
            if (this.isNotEmpty()) webView.loadUrl(this)
        }
        intent.getStringExtra("HtmlContent")?.run {
            webView.constructionHtmlProtocol(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after the base onCreate has applied the title bar. A missing WebTitle shows an
        // empty title.
        setTitle(intent.getStringExtra("WebTitle"))
        setupWebView()
    }
}
