/*
 * A LinearLayout that also listens for banner page changes and loads a list of recommended apps
 * from the network. It loads once when attached and again when a sticky "net_state_enable" bus
 * event arrives. Both paths check connectivity first and then call requestRecommendApps. That
 * method runs in CommonScope, parses the response body into AppActivity with Gson, and switches to
 * the main dispatcher to build an AppRecommendAdapter from a non-empty list. Bus registration is
 * tied to attach and detach, so events arrive only while the view is attached.
 */
package com.drarotia.launcher.main.home.plugin

import android.widget.LinearLayout
import api.AppApi
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutTheme1PluginRecommendBinding
import com.drarotia.launcher.main.home.plugin.bean.AppActivity
import com.youth.banner.listener.OnPageChangeListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network.NetworkClients

class HomePinPluginRecommend protected constructor() : LinearLayout(null),
    OnPageChangeListener {

    val binding: LayoutTheme1PluginRecommendBinding?
        get() = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusUtils.register(this)
        // Any exception from the connectivity check or from starting the request is caught and
        // dropped, so attaching goes on regardless.
        kotlin.runCatching {
            if (NetworkUtils.isConnected()) {
                requestRecommendApps()
            }
        }
    }

    override fun onPageSelected(position: Int) {
        LogUtils.d("Recommend  onPageSelect___$position")
        throw NullPointerException()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    /**
     * Because the event is sticky, a post made before this view registers is delivered when it
     * registers.
     */
    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshNet() {
        CommonScope.scope().launch {
            // Waits 1000 ms after the event before checking connectivity, so the check does not
            // run at the moment of delivery.
            delay(1000)
            kotlin.runCatching {
                if (NetworkUtils.isConnected()) {
                    requestRecommendApps()
                }
            }
        }
    }

    private fun requestRecommendApps() {
        CommonScope.scope().launch {
            try {
                val appApi = NetworkClients.RetrofitFactory.createPlainService(AppApi::class.java)
                // A null body gives a null res, which the next check treats the same as an empty
                // response and skips.
                val res = appApi.getAppActivity().body()?.string()
                if (!res.isNullOrEmpty()) {
                    val appActivity = GsonUtils.fromJson(res, AppActivity::class.java)
                    val appList = appActivity.apps
                    LogUtils.d("apps___${appList}")
                    if (!appList.isEmpty()) {
                        // Network access and JSON parsing stay on CommonScope's dispatcher, and
                        // only the adapter work moves to the main thread.
                        withContext(Dispatchers.Main) {
                            binding!!
                            AppRecommendAdapter(appList)
                            throw NullPointerException()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in creating the service, making the call or parsing is logged at
                // info level and ignored, with no retry until the next attach or network event.
                LogUtils.i("getAppPluginRecommend-->e=${e.message}")
            }
        }
    }

    companion object {
        const val Init = 0
    }

}
