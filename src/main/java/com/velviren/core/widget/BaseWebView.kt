/*
 * Configures its WebSettings at construction and clears its cache on destroy. loadPage can add a
 * thin progress bar driven by ProgressChromeClient, and it installs a WebViewClient that keeps
 * link navigation inside this view. That client calls finishCallback only when a page finishes
 * with no redirect outstanding. pageReady and redirectPending are shared by the client's three
 * callbacks to tell a redirect from a completed page.
 */
package com.velviren.core.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.AbsoluteLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.velviren.core.R

/**
 * mWebView 加载H5页面
 */
@SuppressLint("SetJavaScriptEnabled")
class BaseWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * Null until setupProgressBar runs; ProgressChromeClient dereferences it with !!, so it is
     * installed only after the bar exists.
     */
    private var progressBar: ProgressBar? = null
    var finishCallback: (() -> Unit)? = null
    private var pageReady = true
    /**
     * Set when a URL override arrives while a page is still loading; the next onPageFinished
     * consumes it instead of reporting completion.
     */
    private var redirectPending = false

    init {
        configureSettings()
    }

    /**
     * Cache is cleared before super.destroy, while the view is still usable.
     */
    override fun destroy() {
        clearCacheQuietly()
        super.destroy()
    }

    fun setupProgressBar() {
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        // A full-width bar 5 pixels tall, pinned at the view's top-left corner.
        progressBar!!.layoutParams = AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5, 0, 0)
        progressBar!!.progressDrawable = ContextCompat.getDrawable(context, R.drawable.view_webview_progress_layer)
        addView(progressBar)
        webChromeClient = ProgressChromeClient()
        progressBar!!.visibility = View.VISIBLE
        // Starts at 20 so the bar shows some progress at once; the chrome client only moves it
        // above 20.
        progressBar!!.progress = 20
    }

    /**
     * 清除缓存
     */
    fun clearCacheQuietly() {
        // Any exception from clearCache is swallowed, so destroy always reaches super.destroy.
        try {
            clearCache(true)
        } catch (e: Exception) {
            /* ignore */
        }

    }

    /**
     * 配置
     */
    fun configureSettings() {
        requestFocus(View.FOCUS_DOWN)
        val settings = settings
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.defaultTextEncodingName = "utf-8"
        settings.domStorageEnabled = true
        settings.allowContentAccess = true
        settings.allowFileAccess = true
        // Every load bypasses the cache.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.loadsImagesAutomatically = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        settings.blockNetworkImage = false
    }

    /**
     * 加载页面
     */
    fun loadPage(url: String, includeProgress: Boolean = true) {
        // Without progress no chrome client is installed at all, so onProgressChanged never
        // touches the null bar.
        if (includeProgress) {
            setupProgressBar()
        }
        super.loadUrl(url)
        webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, facIcon: Bitmap?) {
                pageReady = false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                if (!redirectPending) {
                    pageReady = true
                }
                // Trace: link A loads, and redirect B arrives before A finishes, so
                // redirectPending becomes true. A's finish then takes the else branch and resets
                // the flag. B's finish sets pageReady and invokes the callback once.
                if (pageReady && !redirectPending) {
                    finishCallback?.invoke()
                } else {
                    redirectPending = false
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!pageReady) {
                    redirectPending = true
                }
                pageReady = false
                // Loading the URL here and returning true keeps navigation inside this WebView.
                view.loadUrl(url)
                return true
            }
        }
    }

    inner class ProgressChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (newProgress >= 100) {
                progressBar!!.visibility = View.GONE
            } else {
                if (progressBar!!.visibility != View.VISIBLE) {
                    progressBar?.visibility = View.VISIBLE
                }
                // Values of 20 or less are skipped, so the bar keeps its current value instead of
                // dropping back.
                if (newProgress > 20) {
                    progressBar?.progress = newProgress
                }
            }
            super.onProgressChanged(view, newProgress)
        }

        /**
         * Falls back to the default poster if decoding throws.
         */
        override fun getDefaultVideoPoster(): Bitmap? {
            return try {
                BitmapFactory.decodeResource(resources, R.drawable.base_load_placeholder)
            } catch (ex: Exception) {
                super.getDefaultVideoPoster()
            }

        }

    }

}
