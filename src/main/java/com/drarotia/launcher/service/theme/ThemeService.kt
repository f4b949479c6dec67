/*
 * Keeps the app's day/night mode in shared preferences, applies it through AppCompatDelegate and
 * notifies ThemeListeners. init must run first: it sets the context, registers ThemeObserver and
 * the activity lifecycle callbacks, and applies the stored mode. While the app follows the system,
 * a system uiMode change is only flagged, and it is applied on the next return to the foreground.
 * setNightMode and enableFollowSunNightMode apply a mode at once and call onThemePrepare and then
 * onThemeApplied on each listener.
 */
package com.drarotia.launcher.service.theme

import android.app.Activity
import android.app.Application
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import java.util.concurrent.CopyOnWriteArrayList

class ThemeService {
    private lateinit var context: Application

    /**
     * Iteration works on a snapshot, so a listener added during a notification doesn't throw.
     */
    val listeners: CopyOnWriteArrayList<ThemeListener> = CopyOnWriteArrayList()

    private var lastStopTime: Long = 0

    private var pendingSunNight: Boolean = false

    /**
     * Started minus stopped activities; 0 means no activity is started.
     */
    private var activityCount: Int = 0

    fun enableFollowSunNightMode() {
        // The key defaults to true, so an unset key also counts as already following, and the
        // method returns here.
        if (SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", true)) {
            return
        }
        SPUtils.getInstance().put("key_follow_sun_night_mode", true)

        val isNight = context.resources.isNight()
        val mode = if (isNight) AppCompatDelegate.MODE_NIGHT_YES else
            AppCompatDelegate.MODE_NIGHT_NO

        AppCompatDelegate.setDefaultNightMode(mode)
        SPUtils.getInstance().put("key_night_mode", mode)

        listeners.forEach {
            it.onThemePrepare()
            it.onThemeApplied()
        }
    }

    fun currentSystemMode(): Int {
        val isNight = context.resources.isNight()
        return if (isNight) AppCompatDelegate.MODE_NIGHT_YES else
            AppCompatDelegate.MODE_NIGHT_NO
    }

    fun init(ctx: Application) {
        context = ctx

        // 触发 ThemeObserver 记录当前 uiMode
        ThemeObserver.lastUiMode

        context.registerComponentCallbacks(ThemeObserver())

        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

            override fun onActivityStarted(activity: Activity) {
                ++activityCount
                // The count going from 0 to 1 marks a return to the foreground.
                if (activityCount == 1) {
                    val followSunNight = SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", true)
                    // E.g. the system is now night while the stored mode is MODE_NIGHT_NO: with
                    // the flag pending and following on, MODE_NIGHT_YES is applied and stored, and
                    // listeners get only onThemeApplied.
                    val modeChanged = currentSystemMode() != SPUtils.getInstance()
                        .getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
                    // lastStopTime is 0 until the first stop, so sinceStop is then the whole
                    // current epoch time, which is still positive.
                    val sinceStop = System.currentTimeMillis() - lastStopTime
                    if (sinceStop > 0 && pendingSunNight && followSunNight && modeChanged) {
                        pendingSunNight = false
                        val mode = currentSystemMode()
                        AppCompatDelegate.setDefaultNightMode(mode)
                        SPUtils.getInstance().put("key_night_mode", mode)
                        for (listener in listeners) {
                            listener.onThemeApplied()
                        }
                    }
                }
            }

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {
                --activityCount
                if (activityCount == 0) {
                    lastStopTime = System.currentTimeMillis()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {

            }
        })

        // APP 启动默认夜间模式
        val startMode = SPUtils.getInstance().getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_YES)
        AppCompatDelegate.setDefaultNightMode(startMode)
        SPUtils.getInstance().put("key_night_mode", startMode)

        listeners += RelaunchListener()
    }

    fun setNightMode(isDay: Boolean) {
        val nightMode = if (isDay) {
            // When the mode is unchanged, nothing is written and no listener is called.
            if (getNightMode() == AppCompatDelegate.MODE_NIGHT_NO)
                return
            AppCompatDelegate.MODE_NIGHT_NO
        } else {
            if (getNightMode() == AppCompatDelegate.MODE_NIGHT_YES)
                return
            AppCompatDelegate.MODE_NIGHT_YES
        }
        AppCompatDelegate.setDefaultNightMode(nightMode)
        SPUtils.getInstance().put("key_night_mode", nightMode)

        listeners.forEach {
            SPUtils.getInstance().getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
            it.onThemePrepare()
            it.onThemeApplied()
        }
    }

    fun handleNightModeChange() {
        // Only records the change; onActivityStarted applies it.
        if (SPUtils.getInstance().getBoolean("key_follow_sun_night_mode", true)) {
            pendingSunNight = true
        }
    }

    class RelaunchListener : ThemeListener {
        override fun onThemePrepare() {

        }

        override fun onThemeApplied() {
            // Only writes a log line, and only when a top activity exists.
            ActivityUtils.getTopActivity()?.run {
                Log.i("dd", "relaunchApp")
            }
        }
    }

    companion object {
        /**
         * The infix `and` binds tighter than `!=`, so only the masked night bits are compared. Any
         * value other than UI_MODE_NIGHT_NO, including undefined, counts as night.
         */
        fun Resources.isNight() = configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_NO

        /**
         * 获取当前的模式
         * [AppCompatDelegate.MODE_NIGHT_YES] 表示夜晚
         * [AppCompatDelegate.MODE_NIGHT_NO]  表示白天
         */
        fun getNightMode(): Int {
            return SPUtils.getInstance().getInt("key_night_mode", AppCompatDelegate.MODE_NIGHT_NO)
        }

        fun isNightMode(): Boolean {
            return getNightMode() == AppCompatDelegate.MODE_NIGHT_YES
        }

        fun setFollowSystem(isFollowSystem: Boolean) {
            SPUtils.getInstance().put("follow_system", isFollowSystem)
        }

        val instance: ThemeService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ThemeService()
        }
    }

    /**
     * App 主题变化回调接口
     */
    interface ThemeListener {
        /**
         * 开始应用主题
         */
        fun onThemePrepare()

        /**
         * 主题应用完成
         */
        fun onThemeApplied()
    }
}
