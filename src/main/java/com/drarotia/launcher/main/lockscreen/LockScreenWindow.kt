/*
 * Full-screen, non-cancelable dialog that shows one of two lock-screen layouts, picked from a
 * stored preference, and closes on the first key or touch event. The layout exists only after
 * onCreate, so show can bind the almanac only once the dialog has been created. While the dialog
 * has focus the global float ball is hidden. The ball is shown again when focus is lost or the
 * dialog is dismissed, but only if it was visible when focus arrived.
 */
package com.drarotia.launcher.main.lockscreen

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import app.theme3.AppUtils2
import codec.Base64Decoder
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcherv4.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LockScreenWindow(context: Context) : AppCompatDialog(context) {
    companion object {
        var instance: LockScreenWindow? = null
    }

    private var layout: BaseLockScreenLayout? = null
    /**
     * Set on each focus gain to whether the float ball was visible then; dismiss and focus loss
     * read it to decide whether to bring the ball back.
     */
    private var isShowFromScreenBeOff: Boolean = false

    init {
        window?.run {
            // Fullscreen with the navigation bar hidden in sticky immersive mode
            this.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            this.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    override fun dismiss() {
        // dismiss runs on every key and touch event, so it can run again after the window is gone;
        // runCatching keeps such a failure from skipping the cleanup below.
        kotlin.runCatching { super.dismiss() }
        // Clears the shared flag that marks the lock screen as showing.
        Base64Decoder.lockScreenShowing = false
        if (isShowFromScreenBeOff){
            FloatBallService.instance.showWithOverlayPermission(false)
        }
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Any key closes the lock screen and posts false on the "handle_lock_screen" bus channel;
        // the event is still passed on to the dialog afterwards.
        dismiss()
        BusUtils.post("handle_lock_screen", false)
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        dismiss()
        BusUtils.post("handle_lock_screen", false)
        return super.dispatchTouchEvent(ev)
    }


    override fun show() {
        // On first use super.show() runs onCreate, which creates layout before it is read below; a
        // failure inside is swallowed and layout may stay null.
        kotlin.runCatching { AppUtils2.runWithWindowFlag(this) { super.show() } }
        LogUtils.d("lock screen show___$layout")
        layout?.run {
            val calenderState = SystemService.instance.calendarService.chineseEventLiveData.value
            var huangli = calenderState?.huangLi
            // If the almanac has not loaded yet, an update is requested and the value is read
            // again 300 ms later. That value is passed on even if it is still null.
            if (huangli == null) {
                SystemService.instance.calendarService.updateHuangLi()
                // MainScope runs on the main thread and is not tied to the dialog, so the delayed
                // bind can run after dismissal.
                MainScope().launch {
                    delay(300)
                    val calendarEvent = SystemService.instance.calendarService.chineseEventLiveData.value
                    bindAlmanac(calendarEvent?.huangLi)
                }
            } else
                bindAlmanac(SystemService.instance.calendarService.chineseEventLiveData.value?.huangLi)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)

        val currentId = SPUtils.getInstance().getString("keyCurrentLockScreen")
        // Only "themeLockScreen2" selects the theme-two layout; every other stored value falls
        // back to LockScreenLayout.
        val next = when (currentId) {
            "themeLockScreen2" -> Theme2LockScreenLayout(context)
            else -> LockScreenLayout(context)
        }

        next.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        layout = next
        setContentView(next)
        window?.run {
            context?.run {
                // The window background follows the same preference, so it matches the chosen
                // layout.
                setBackgroundDrawable(
                    if (currentId == "themeLockScreen2") {
                        resources.getDrawable(R.drawable.bg_theme2_lock_screen)
                    } else {
                        ColorDrawable(resources.getColor(R.color.Black01))
                    }
                )
            }
            // Done after setContentView so the window fills the screen in both directions.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            isShowFromScreenBeOff = FloatBallService.instance.isUiShow()
            if (isShowFromScreenBeOff) {

                    FloatBallService.instance.cancelGlobalFloatBall()

            }
        } else {
            if (isShowFromScreenBeOff) {
                FloatBallService.instance.showWithOverlayPermission(false)

            }
        }
    }
}
