/*
 * Handles taps on the floating ball. A tap is handled in-app only while the app is in the
 * foreground and either FeatureFlags.enabled or AppUtils2.isReady holds. Then, if
 * AppUtils2.isEnabled, the ball is stored as expanded and the view is refreshed; otherwise a bus
 * event is posted. Every other case starts the main activity.
 */
package app.floatball

import android.content.Intent
import android.view.View
import app.main.FeatureFlags
import app.theme3.AppUtils2
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.service.floatball.view.FloatBallView

/**
 * 处理点击事件
 */
class FloatBallClickListener(private val mView: FloatBallView) : View.OnClickListener {

    override fun onClick(v: View) {
        if (App.instance.foreground) {
            if (FeatureFlags.enabled || AppUtils2.isReady) {
                if (AppUtils2.isEnabled) {
                    // The expanded flag is written to SPUtils before updateViewState is called,
                    // and the return keeps the tap from also starting the activity.
                    SPUtils.getInstance().put("key_float_ball_is_expand", true)
                    mView.updateViewState()
                    return
                }
                BusUtils.post("CLICK_FLOAT_BALL_EVENT")
                return
            }
        }
        // Otherwise open the launcher's main activity
        runCatching {
            val intent = Intent()
            intent.setClassName("com.drarotia.launcherv4", "com.drarotia.launcher.main.MainActivity")
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            App.instance.startActivity(intent)
        }
    }
}
