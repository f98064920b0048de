/*
 * Adds two WebView extensions. The first wraps an HTML fragment in a full mobile page before
 * loading it. The second applies the app's settings and installs a client that shows a progress
 * dialog while a page loads, cancels pages with SSL errors and consumes tel: and mailto: links.
 */
package app.ext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velviren.core.base.BaseActivity

fun WebView.loadDataWithAutoFill(
    content: String?,
    mimeType: String = "text/html; charset=utf-8",
    encoding: String = "utf-8"
) {
    // Caps images at the page width and hides horizontal overflow, so wide content does not scroll
    // sideways; the viewport meta below also fixes the zoom at 1.
    val css = "        *{margin:0.1rem;padding:0;}body{height:100%;overflow-x: hidden;}img{max-width:100% !important;}    "
    val js = "    "
    // A null content is inserted as the text null by the string template.
    val html = "<!DOCTYPE html>\n<html lang=\"en\">\n<head>\n    <meta charset=\"UTF-8\">" +
        "    <meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\"/>\n" +
        "    <script>$js</script>" +
        "    <style>$css</style></head>" +
        "<body>    <div id=\"content\" style=\"overflow-x: hidden;\">$content</div></body></html>"
    loadData(html, mimeType, encoding)
}

@SuppressLint("SetJavaScriptEnabled")
fun WebView.setupWebView(ctx: Context) {
    settings.apply {
        javaScriptEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // mixedContentMode exists only on API 21 and later; compatibility mode lets an HTTPS
            // page load some HTTP content.
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        //设置适应屏幕
        loadWithOverviewMode = true
        domStorageEnabled = true
        //缓存模式
        cacheMode = WebSettings.LOAD_NO_CACHE
        allowFileAccess = true
        javaScriptEnabled = true
        blockNetworkImage = false

        // 开启 Application Caches 功能
        setAppCachePath(context.cacheDir.absolutePath)
        // The cache path comes from the WebView's own context, not from ctx.
        setAppCacheEnabled(true)
    }

    // The progress dialog is shown and dismissed only when ctx is a BaseActivity; any other
    // context gets no dialog.
    this.webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            (ctx as? BaseActivity)?.dismissProgressDialog()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            (ctx as? BaseActivity)?.showProgressDialog()
        }

        // Calling cancel stops the load, so a page with any certificate error is never shown.
        override fun onReceivedSslError(
            view: WebView?,
            handler: SslErrorHandler?,
            sslError: SslError?
        ) {
            // 如果是SSL证书错误，则取消加载
            handler?.cancel()
        }

        // Returning true stops the WebView from navigating, so tel: and mailto: links are consumed
        // here with no further action. Any other URL goes to the default, which lets the WebView
        // load it.
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url?.startsWith("tel:", ignoreCase = true) == true) {
                // 打电话
                return true
            }
            if (url?.startsWith("mailto:", ignoreCase = true) == true) {
                // 发邮件
                return true
            }
            return super.shouldOverrideUrlLoading(view, url)
        }
    }
}
