/*
 * Shows either an HTML string or a URL in a web view under its own title bar. onCreate enables
 * hardware acceleration before the base setup, sets the title from the "title" extra, then picks
 * what to load. A non-empty "content" extra is loaded as HTML; otherwise the "url" extra is
 * loaded. When no title was passed, the page's own title fills the bar once loading finishes, and
 * the web view is destroyed in onDestroy.
 */
package com.velviren.core.base

import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import com.velviren.core.R
import com.velviren.core.widget.BaseWebView

open class BaseWebKitActivity :
    BaseActivity(R.layout.base_activity_webview_kit_layout) {

    private var pageTitle: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the flag is on the window before the content view is
        // attached.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        super.onCreate(savedInstanceState)

        titleBarHelper.applyAlpha(true)
        titleBarHelper.applyView(findViewById<RelativeLayout>(R.id.title_bar))
        titleBarHelper.applyBar()

        intent.getStringExtra("title")?.let {
            pageTitle = it
            findViewById<AppCompatTextView>(R.id.tv_title_name).text = it
        }

        findViewById<LinearLayout>(R.id.title_back_layout).setOnClickListener {
            finish()
        }

        val url = intent.getStringExtra("url")
        val content = intent.getStringExtra("content")

        // Content wins over url; when both are empty, nothing is loaded.
        if (!TextUtils.isEmpty(content)) {
            findViewById<BaseWebView>(R.id.webview).loadDataWithBaseURL(null, content!!, "text/html", "UTF-8", null)
        }else if (!TextUtils.isEmpty(url)) {
            findViewById<BaseWebView>(R.id.webview).loadPage(url!!)
        }

        findViewById<BaseWebView>(R.id.webview).webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Runs only when no title extra was given, so a passed-in title is never replaced
                // by the page title.
                if (TextUtils.isEmpty(pageTitle)) {
                    findViewById<AppCompatTextView>(R.id.tv_title_name).text = view?.title
                }
            }
        }
    }

    override fun onDestroy() {
        findViewById<BaseWebView>(R.id.webview)?.destroy()
        super.onDestroy()
    }

}
