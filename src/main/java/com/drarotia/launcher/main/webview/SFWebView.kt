/*
 * Wraps WebView so it can be built from a FragmentActivity with no attribute set; over-scroll
 * calls pass straight through.
 */
package com.drarotia.launcher.main.webview

import android.annotation.SuppressLint
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

@SuppressLint("ViewConstructor")
open class SFWebView(context: FragmentActivity) : WebView(context, null) {
    override fun setOverScrollMode(mode: Int) {
        super.setOverScrollMode(mode)
    }
}
