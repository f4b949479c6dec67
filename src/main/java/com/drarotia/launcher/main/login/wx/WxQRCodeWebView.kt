/*
 * Provides a WebView that watches the resources a QR login page loads and reports them through
 * ResultListener. It reports the QR image URL when it first appears or changes, and the code query
 * parameter once a redirect URL is loaded. It also reports timeout, connect and host-lookup
 * failures. The last QR URL is stored so that a listener assigned later still receives it. Zoom is
 * disabled, JavaScript is enabled, and each finished page is scrolled to its bottom.
 */
package com.drarotia.launcher.main.login.wx

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.LogUtils

class WxQRCodeWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {
    interface ResultListener{
        fun onQrCodeUrl(url: String)
        fun onScanResult(code: String)
        fun onLoadError()
    }

    var resultBack: ResultListener? = null
        set(value) {
            field = value
            // Replays the stored QR URL to the new listener; if no QR URL has been seen yet,
            // nothing is sent.
            qrUrl?.let {
                value?.onQrCodeUrl(it)
            }

        }

    private var qrUrl: String? = null

    init {
        settings.apply {
            useWideViewPort = true
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
        }
        // Sets the initial scale to 100 percent, together with wide viewport and zoom turned off.
        setInitialScale(100)
        settings.javaScriptEnabled = true

        webViewClient = object : WebViewClient() {
            override fun onLoadResource(view: WebView?, url: String) {
                super.onLoadResource(view, url)
                LogUtils.d("onLoadResource___url__$url")
                when {
                    url.startsWith("https://open.weixin.qq.com/connect/qrcode/") -> {
                        // Repeated loads of the same QR URL are ignored, so onQrCodeUrl fires only
                        // when the URL changes.
                        if (url != qrUrl) {
                            qrUrl = url
                            resultBack?.onQrCodeUrl(url)
                        }
                    }
                    url.startsWith("https://redirect.example/") -> {
                        // A redirect without a code parameter gives null, and then no result is
                        // reported.
                        Uri.parse(url).getQueryParameter("code")?.let {
                            resultBack?.onScanResult(it)
                        }
                    }
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // post defers the scroll to a later message on the view's queue instead of running
                // it inside the callback.
                post {
                    scrollTo(0, computeVerticalScrollRange())
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                // Below API 23 the code becomes -1, which matches none of the three constants, so
                // no error is reported there.
                val errorCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    error.errorCode
                } else {
                    -1
                }
                // This callback can fire for any failing resource, not just the main page, and
                // other error codes are ignored.
                if (errorCode == ERROR_TIMEOUT || errorCode == ERROR_CONNECT || errorCode == ERROR_HOST_LOOKUP) {
                    resultBack?.onLoadError()
                }

            }
        }
        webChromeClient = WebChromeClient()
    }
}
