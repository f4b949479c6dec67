/*
 * Hosts one light app inside a web view, with a title bar whose back, close and minimize buttons
 * steer the page and the activity. AppStarter launches the activity with the app as a serializable
 * extra, saves it to history and logs an analytics event; handleIntent then reads the app back on
 * creation and on every new intent. The web view is created lazily, attached and set up on the
 * first load, and only reloaded when the app id changes. The companion liveApp holds the app while
 * it is minimized and is cleared again on back and on destroy, each time followed by a float ball
 * icon update. Links tapped inside the page are all caught by the web view client: launcher links
 * go to the main activity, web URLs reload in place.
 */
package com.drarotia.launcher.main.applight.container

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.theme3.AppUtils2
import click.ClickGuard
import app.util.ui.dpToPx
import app.util.ui.hideInvisible
import app.util.ui.isActivityTranslucent
import app.util.ui.showView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.LightAppOuterClass.LightApp
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.databinding.LayoutActivityLightAppContainerBinding
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.main.webview.SFWebView
import com.drarotia.launcher.router.openCustomTabs
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import com.drarotia.launcherv4.R
import com.umeng.analytics.MobclickAgent
import java.net.URLDecoder

class LightAppContainerActivity : BaseActivity() {

    companion object {
        /**
         * In this file it is set to the current app only by the minimize button and reset to null
         * on back press and on destroy.
         */
        val liveApp = MutableLiveData<LightApp?>(null)

        /**
         * The same LiveData instance as liveApp, so observers of either name see the same values.
         */
        val liveAppAlias = liveApp

        /**
         * Extra key written by AppStarter and read back by handleIntent.
         */
        private const val KEY_LIGHT_APP = "keyLightApp"

        /** Opens [app] in the container; see [AppStarter.start]. */
        @JvmStatic
        fun start(context: Context, app: LightApp, referer: String) = AppStarter.start(context, app, referer)
    }

    object AppStarter {
        @JvmStatic
        fun start(context: Context, app: LightApp, referer: String) {
            // With REORDER_TO_FRONT an existing instance is brought forward and gets the app
            // through onNewIntent instead of a second container being created.
            context.startActivity(Intent(context, LightAppContainerActivity::class.java)
                .putExtra(KEY_LIGHT_APP, app)
                .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))

            // History is saved on every start, including a restart of the app already open.
            LightAppHistoryService.instance.saveApp(app)

            MobclickAgent.onEventObject(context, "LAPPclick", hashMapOf<String, Any>(
                "type" to "light_app",
                "app_id" to app.id,
                "app_name" to app.name,
                "showMode" to app.showMode,
                "referer" to referer
            ))
        }
    }

    /**
     * Creation failures become null; handleIntent then stops before loading anything and onDestroy
     * skips the web view cleanup.
     */
    private val webView by lazy { runCatching { SFWebView(this) }.getOrNull() }
    /**
     * Null until initViews binds the content view, and stays null if there is no content view;
     * every use goes through a null check.
     */
    private var binding: LayoutActivityLightAppContainerBinding? = null

    /**
     * The app shown now; handleIntent compares its id with the incoming one to decide whether to
     * reload.
     */
    private var lightApp: LightApp? = null
    /**
     * Set when a mounted web view is switched to another app; the next visited-history update
     * clears the back stack once and resets the flag.
     */
    private var clearHistoryPending = false

    override fun getLayoutId(): Int = R.layout.layout_activity_light_app_container

    override fun initViews() {
        // handleIntent needs the binding, so binding and bus registration come before it.
        binding = contentView?.let { LayoutActivityLightAppContainerBinding.bind(it) }
        backgroundView = binding?.topView
        BusUtils.register(this)
        handleIntent(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //隐藏界面时恢复横竖屏
        if (isActivityTranslucent()) {
            // Runs before super.onCreate so the orientation is already unspecified when the base
            // class starts; any failure is printed and startup continues unchanged.
            try {
                val field = Activity::class.java.getDeclaredField("mActivityInfo")
                field.isAccessible = true
                val o = field[this] as ActivityInfo
                o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                field.isAccessible = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
        liveApp.value = null
        FloatBallService.instance.updateIcon(true)

        // The view is detached from its container before destroy so no parent keeps a destroyed
        // WebView.
        webView?.apply {
            (parent as? ViewGroup)?.removeView(webView)
            destroy()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        handleIntent(intent)
    }

    /**
     * A close event posted on the bus with this tag acts like a back press.
     */
    @BusUtils.Bus(tag = "KEY_CLICK_CLOSE_EVENT")
    fun onReceiveClickBackEvent() {
        onBackPressed()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // isReady is true exactly while this window has focus.
        AppUtils2.isReady = hasFocus
    }

    /**
     * Orientation requests are dropped while the activity is translucent.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        //本来就是隐藏界面的
        if (isActivityTranslucent()) return
        super.setRequestedOrientation(requestedOrientation)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back ends the minimized state, so liveApp goes back to null.
        liveApp.value = null
        FloatBallService.instance.updateIcon(true)
    }

    /**
     * A missing app finishes the activity. The root view is shown and the dim set to 0.6 on every
     * call, but if the app id matches the previous one the method returns before reloading.
     * Example: minimize app 5, then start app 5 again; the page keeps its state and the listeners
     * from the first call stay in place.
     */
    fun handleIntent(intent: Intent?) {
        val oldApp = lightApp
        lightApp = intent?.getSerializableExtra(KEY_LIGHT_APP) as? LightApp
        val app = lightApp ?: run {
            finish()
            return
        }
        val sfWebView = webView ?: return
        binding?.apply {
            root.showView()
            window?.apply {
                setDimAmount(0.6f)
            }
            if (app.id != oldApp?.id) {
                title.text = app.name
            } else {
                return
            }
            // No parent means the view was never attached, so this is the first load and the view
            // still needs its settings and clients.
            if (sfWebView.parent == null) {
                sfWebView?.apply {
                    KeyboardUtils.fixAndroidBug5497(this@LightAppContainerActivity)
                    settings.javaScriptEnabled = true
                    settings.allowContentAccess = true
                    settings.domStorageEnabled = true
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                    }

                    setWebViewClient(object : WebViewClient() {

                        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                            super.doUpdateVisitedHistory(view, url, isReload)

                            if (clearHistoryPending) {
                                clearHistoryPending = false
                                sfWebView.clearHistory()
                            }
                        }

                        // The request variant converts the URL to a string and defers to the
                        // string variant below.
                        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                            LogUtils.d("shouldOverrideUrlLoading____reqest")

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                val url: String = request.url.toString()
                                return shouldOverrideUrlLoading(view, url)
                            }

                            return super.shouldOverrideUrlLoading(view, request)
                        }

                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                            LogUtils.d("shouldOverrideUrlLoading____url")

                            // A null URL is consumed, so the web view does not navigate.
                            url ?: return true

                            // Every URL is consumed. Launcher links go to handleDraroTiaURL, web URLs
                            // reload in this view, and anything else is dropped.
                            if (url.startsWith("drarotia://launcher")) {
                                // Posting moves the work out of the callback and runs it on the
                                // view's thread afterwards.
                                view?.post { handleDraroTiaURL(url, view) }
                            } else if (Patterns.WEB_URL.matcher(url).matches()) {
                                view?.post { view.loadUrl(url) }
                            }

                            return true
                        }
                    })
                    webChromeClient = WebChromeClient()
                    binding?.container?.addView(sfWebView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                }

                LogUtils.d("load URL___${app.url}")
                val decodedUrl = app.url ?: ""

                sfWebView.loadUrl(URLDecoder.decode(decodedUrl, "utf-8"))
            } else {
                // 如果原webView已经挂载，说明是需要重复加载的界面
                // 先隐藏并加载about:blank，再重新加载新地址
                sfWebView.alpha = 0f
                clearHistoryPending = true
                sfWebView.loadUrl("about:blank")
                // Posted so the blank page is requested first; the view is made visible again when
                // the new URL is loaded.
                sfWebView.post {
                    sfWebView.alpha = 1f
                    sfWebView.loadUrl(URLDecoder.decode(app.url ?: "", "utf-8"))
                }
            }

            val container = this.container
            val closeView = close
            val backView = back
            val miniView = mini
            val titleView = title
            //横屏下以手机模式显示时，靠右布局
            if (ScreenUtils.isLandscape() && app.showMode == "mobile") {
                container.layoutParams = (container.layoutParams as FrameLayout.LayoutParams).apply {
                    width = (ScreenUtils.getAppScreenHeight() * 9) / 16
                    height = -1
                    gravity = Gravity.END
                }

                // Landscape buttons sit at 12, 50 and 88 dp from the left, with the title starting
                // at 108 dp.
                backView.layoutParams = (backView.layoutParams as MarginLayoutParams).apply {
                    leftMargin = dpToPx(12, this@LightAppContainerActivity)
                }

                closeView.layoutParams = (closeView.layoutParams as MarginLayoutParams).apply {
                    leftMargin = dpToPx(50, this@LightAppContainerActivity)
                }

                miniView.layoutParams = (miniView.layoutParams as MarginLayoutParams).apply {
                    leftMargin = dpToPx(88, this@LightAppContainerActivity)
                }

                titleView.layoutParams = (titleView.layoutParams as FrameLayout.LayoutParams).apply {
                    leftMargin = dpToPx(108, this@LightAppContainerActivity)
                    rightMargin = dpToPx(12, this@LightAppContainerActivity)
                    gravity = Gravity.CENTER_VERTICAL or Gravity.END
                }
            } else {
                //全屏布局
                container.layoutParams = (container.layoutParams as FrameLayout.LayoutParams).apply {
                    width = -1
                    height = -1
                    gravity = Gravity.CENTER
                }
                backView.layoutParams = (backView.layoutParams as MarginLayoutParams).apply {
                    leftMargin = dpToPx(16, this@LightAppContainerActivity)
                }

                closeView.layoutParams = (closeView.layoutParams as MarginLayoutParams).apply {
                    leftMargin = dpToPx(62, this@LightAppContainerActivity)
                }

                miniView.layoutParams = (miniView.layoutParams as MarginLayoutParams).apply {
                    leftMargin = dpToPx(106, this@LightAppContainerActivity)
                }

                titleView.layoutParams = (titleView.layoutParams as FrameLayout.LayoutParams).apply {
                    leftMargin = dpToPx(136, this@LightAppContainerActivity)
                    rightMargin = dpToPx(136, this@LightAppContainerActivity)
                    gravity = Gravity.CENTER
                }
            }

            // Listeners are set again on each app change; ClickGuard drops a tap that follows too
            // closely after another.
            closeView.setOnClickListener {
                if (ClickGuard.isDoubleClick()) return@setOnClickListener
                onBackPressed()
            }
            ClickUtils.expandClickArea(closeView, dpToPx(16, this@LightAppContainerActivity))

            backView.setOnClickListener {
                if (ClickGuard.isDoubleClick()) return@setOnClickListener
                // Back walks the page's own history first and only closes the container once there
                // is nothing to go back to.
                if (sfWebView.canGoBack()) {
                    sfWebView.goBack()
                } else {
                    onBackPressed()
                }
            }

            miniView.setOnClickListener {
                if (ClickGuard.isDoubleClick()) return@setOnClickListener
                // The app is stored in liveApp, the root hidden, the dim removed and the task sent
                // back without animation; the home screen opens after 200 ms and the float ball
                // icon is updated.
                liveApp.value = app
                root.hideInvisible()
                window?.apply {
                    setDimAmount(0f)
                }
                moveTaskToBack(true)
                overridePendingTransition(0, 0)
                root.postDelayed({ ActivityUtils.startHomeActivity() }, 200L)
                //更新悬浮球状态
                FloatBallService.instance.updateIcon(true)
            }

            ClickUtils.expandClickArea(backView, dpToPx(16, this@LightAppContainerActivity))
        }
    }

    /**
     * A launcher link from a light app page opens in the launcher: the main activity is brought in
     * front of this container and its navigation opens the route.
     */
    private fun handleDraroTiaURL(url: String, view: WebView) {
        // Uses the first MainActivity that is not finishing; if there is none, a toast is shown
        // and the link is dropped.
        val main = ActivityUtils.getActivityList().firstOrNull { it is MainActivity && !it.isFinishing }
        if (main == null) {
            ToastUtils.showShort(R.string.router_open_error)
            return
        }
        view.context.startActivity(
            Intent(view.context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        )
        // The launcher link is passed to openCustomTabs unchanged.
        main.openCustomTabs(url)
    }
}
