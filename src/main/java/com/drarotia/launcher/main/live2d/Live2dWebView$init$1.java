/*
 * Web view client that intercepts resource requests. The request-object callback is routed to the
 * string-URL overload, where the URL is the only input. For URLs with the android_assets prefix,
 * the string overload runs a URL-decode of a rewritten path inside a try. Any throwable from that
 * block is captured as a Kotlin Result failure and its stack trace printed. Whenever the URL is
 * non-null, the default super response is returned.
 */
package com.drarotia.launcher.main.live2d;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URLDecoder;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

public final class Live2dWebView$init$1 extends WebViewClient {
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (webResourceRequest != null) {
            // WebResourceRequest.getUrl exists only from API 21, so newer devices forward the URL
            // string and share the string overload's handling.
            if (Build.VERSION.SDK_INT >= 21) {
                return shouldInterceptRequest(webView, webResourceRequest.getUrl().toString());
            }
            return super.shouldInterceptRequest(webView, webResourceRequest);
        }
        return super.shouldInterceptRequest(webView, (WebResourceRequest) null);
    }

    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView webView, String str) {
        Object result;
        // A null URL yields null, so the WebView loads the resource itself.
        if (str == null) {
            return null;
        }
        if (StringsKt.startsWith(str, "https://android_assets/", false)) {
            try {
                Result.Companion companion = Result.Companion;
                URLDecoder.decode(StringsKt.replace(str, "https://android_assets", "live2d/index", false), "utf-8");
                throw null;
            } catch (Throwable th) {
                Result.Companion companion2 = Result.Companion;
                result = ResultKt.createFailure(th);
            }
            Throwable exception = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (exception != null) {
                exception.printStackTrace();
            }
        }
        // The prefix branch never returns early, so asset URLs also get the default response.
        return super.shouldInterceptRequest(webView, str);
    }
}
