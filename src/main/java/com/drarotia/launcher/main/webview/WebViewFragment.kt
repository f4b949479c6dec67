/*
 * Shows a web page inside a dialog fragment. initViews builds an SFWebView, sets its options, and
 * routes each navigation through a WebViewClient. That client turns launcher scheme links into
 * posted ActionRunnable actions, reloads valid web URLs in place and drops everything else. The
 * page URL and an optional fullscreen flag come from the fragment arguments. The binding is set
 * only once the WebView exists, and onDestroyView relies on that to detach and destroy the view.
 */
package com.drarotia.launcher.main.webview

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Build
import android.os.Looper
import android.util.Patterns
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.updateLayoutParams

import app.ui.action.ActionRunnable
import app.util.ui.pxForView

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentWebviewBinding
import com.drarotia.launcherv4.R

import click.ClickGuard

import java.net.URLDecoder

import me.jessyan.autosize.AutoSizeCompat

class WebViewFragment : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.layout_fragment_webview

    lateinit var binding: LayoutFragmentWebviewBinding

    /**
     * If there is no activity or SFWebView construction throws, runCatching yields null and none
     * of the setup below runs, so binding stays uninitialized and the close button gets no
     * listener.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        activity?.runCatching { com.drarotia.launcher.main.webview.SFWebView(this) }?.getOrNull()?.also { webView ->
            webView.apply {
                settings.apply {
                    javaScriptEnabled = true
                    allowContentAccess = true
                    domStorageEnabled = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // An HTTPS page may not load HTTP subresources; below Lollipop this
                        // setting is left untouched.
                        mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    }
                }

                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                        LogUtils.d("shouldOverrideUrlLoading__url_$url")
                        // A null URL is reported as handled, so the WebView loads nothing.
                        val schemeStr = url ?: return true
                        // Launcher scheme links become in-app actions. Other valid web URLs are
                        // loaded in the WebView. Anything else is dropped.
                        if (schemeStr.contains("drarotia://launcher")) {
                            // Both branches post to the view's queue, so the action or reload runs
                            // after this callback returns; returning true below means the WebView
                            // never follows the link by itself.
                            view?.post(ActionRunnable(view, schemeStr))
                        } else if (Patterns.WEB_URL.matcher(schemeStr).matches()) {
                            view?.post { view.loadUrl(schemeStr) }
                        }
                        return true
                    }

                    override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                        super.doUpdateVisitedHistory(view, url, isReload)
                        // Drops the back history after every navigation
                        clearHistory()
                    }

                    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                        LogUtils.d("onReceivedError___")
                        super.onReceivedError(view, request, error)
                    }

                    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
                    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                        // Passes the request URL to the string overload so newer platforms follow
                        // the same launcher, web or drop rules; the result is always true, so
                        // pages load only through the posts made there.
                        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            shouldOverrideUrlLoading(view, request.url.toString())
                            true
                        } else false
                    }

                    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                        LogUtils.d("onReceivedHttpError___")
                        super.onReceivedHttpError(view, request, errorResponse)
                    }

                    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                        // Cancelling stops the load on any certificate error, with no option to
                        // proceed.
                        handler?.cancel()
                        LogUtils.d("onReceivedSslError___")
                    }
                }
                webChromeClient = WebChromeClient()
            }.also {
                // Bound only here, after the WebView exists, which is what the isInitialized check
                // in onDestroyView depends on.
                binding = LayoutFragmentWebviewBinding.bind(rootView)
                // -1 is MATCH_PARENT, so the WebView fills the container both ways.
                binding.container.addView(it, ViewGroup.LayoutParams(-1, -1))
                // Only the exact string "1" widens the container to the full constraint width; any
                // other value keeps the layout's own percent.
                if (arguments?.getString("fullscreen") == "1") {
                    binding.container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        matchConstraintPercentWidth = 1f
                    }
                }
                // The url argument is percent-decoded as UTF-8 before loading, so %3A becomes a
                // colon and %2F a slash.
                it.loadUrl(URLDecoder.decode(arguments?.getString("url") ?: "", "utf-8"))

                // Goes back in page history when there is any, otherwise hands the back press to
                // the activity; doUpdateVisitedHistory clears that history after every navigation.
                binding.toolbar.setClick {
                    if (it.canGoBack()) {
                        it.goBack()
                    } else {
                        activity?.onBackPressed()
                    }
                }
            }
            // Its hit area is widened by pxForView(10, this), and clicks for which
            // ClickGuard.isFastClick returns true are ignored, so rapid repeat taps are filtered.
            binding.close.apply {
                ClickUtils.expandClickArea(this, pxForView(10, this))
                setOnClickListener { if (ClickGuard.isFastClick()) return@setOnClickListener; activity?.onBackPressed() }
            }
        }
    }

    override fun onDestroyView() {
        if (::binding.isInitialized) {
            // Children are copied with toList before removal, because removing views while walking
            // the live children sequence would shift indices and skip views; each WebView is
            // detached before it is stopped and destroyed.
            binding.container.children.filterIsInstance<WebView>().toList().forEach { w ->
                binding.container.removeView(w)
                w.stopLoading()
                w.destroy()
            }
        }
        super.onDestroyView()
        BusUtils.post("permission_re_check")
    }

    override fun onPause() {
        super.onPause()
        // Global density is reset only on the main thread, and any exception from AutoSizeCompat
        // is swallowed.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runCatching { AutoSizeCompat.autoConvertDensityOfGlobal(resources) }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.also { KeyboardUtils.fixAndroidBug5497(it) }
    }
}
