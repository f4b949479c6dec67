/*
 * Shows download progress for an update in a bound frame, and launches a separate listening app
 * with the current account's details. The shared instance acts as a DownloadListener that
 * UpgradeService relays start, progress, completion and error events to. Call bindProgressBar
 * before those events arrive; until then both views are null and the progress calls do nothing. On
 * completion or error the instance removes itself from UpgradeService's listeners and hides the
 * frame, so it has to be added again before the next download.
 */
package com.drarotia.launcher.service.update

import android.content.ComponentName
import android.content.Intent
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.sf.base.User
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.account.login.bean.LoginInfo
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.system.log.logVideo
import com.drarotia.launcher.service.system.log.logWithType
import app.util.ui.hideGone
import app.util.ui.showView
import app.update.DownloadListener

class SystemAppManager : DownloadListener {

    private var progressBar: ProgressBar? = null
    var progressWrap: FrameLayout? = null

    /**
     * The wrapper's first child must be a ProgressBar; any other view at index 0 throws
     * ClassCastException here.
     */
    fun bindProgressBar(progressWrap: FrameLayout) {
        this.progressWrap = progressWrap
        progressBar = progressWrap.context.let {
            progressWrap.getChildAt(0) as ProgressBar
        }
    }

    override fun onUpgradeStart() {
        LogUtils.d("onUpgradeStart----")
        progressWrap?.showView()
        progressBar?.progress = 0
    }

    override fun onProgress(progress: Float) {
        LogUtils.d("onProgress----")
        // Scales the fraction to a percent and truncates toward zero: 0.376 becomes 37.6 and then
        // 37.
        val percent = (progress * 100).toInt()
        progressBar?.progress = percent
    }

    override fun onCompleted() {
        LogUtils.d("onCompleted----")
        // Removing itself here is allowed because UpgradeService walks a copy of the list while it
        // dispatches completion and errors.
        UpgradeService.instance.listeners.remove(this)
        progressWrap?.hideGone()
    }

    override fun onError(e: Throwable?) {
        LogUtils.d("onError----")
        UpgradeService.instance.listeners.remove(this)
        progressWrap?.hideGone()
        ToastUtils.showShort("error-${e?.message}")
        "听书下载----error_${e?.message}".logVideo()
    }

    companion object {
        val instance: SystemAppManager by lazy { SystemAppManager() }

        /**
         * 启动听书App
         */
        fun launchAudiobookApp() {
            try {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_LAUNCHER)
                // Needed because the activity is started from the application context, not from an
                // Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // 初始化本地应用服务
                LocalAppService.getInstance()
                // The component is explicit, so no chooser is shown. If that package or activity
                // is missing, startActivity throws, and the catch below logs the error instead of
                // crashing.
                val componentName = ComponentName(
                    "com.buding.listener",
                    "com.buding.listen.MainActivity",
                )
                intent.component = componentName

                val loginInfo: LoginInfo? = AccountService.getInstance().loginInfo.value
                val userInfo: User.UserInfo? = AccountService.getInstance().userInfo.value

                // If login or user info is missing, those extras are left out and the app still
                // starts.
                loginInfo?.also {
                    intent.putExtra("Authorization", "Bearer ${it.accessToken}")
                }
                userInfo?.also {
                    intent.putExtra("id", it.id)
                    intent.putExtra("avatar", it.avatar)
                    intent.putExtra("username", it.username)
                }

                intent.putExtra("fullScreen", UISwitch.isFullScreen)
                intent.putExtra("budingLaunch", true)
                intent.putExtra("X-Channel", DraroTiaDevice.channel)

                Utils.getApp().startActivity(intent)
            } catch (e: Exception) {
                "听书App启动---$e".logWithType("type_error")
            }
        }
    }
}
