/*
 * Shows one floating overlay panel at a time above other apps, lets the user drag it, and
 * remembers where it was dropped. The companion's show checks two flags on Base64Decoder and the
 * overlay permission. Then addToWindow copies the stored position and size into the shared
 * layoutParams, builds a panel chosen by a type string, attaches this listener and adds the panel
 * to the window manager. onTouch moves the window while dragging and, on release, saves its
 * top-left corner in SPUtils under a key built from the theme name and orientation. Calling
 * restoreLocation before addToWindow makes the panel open at the home's slot or at the saved spot.
 */
package com.drarotia.launcher.service.lanrivia

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.home.HomeThemeService
import codec.Base64Decoder

class LanriViaWindow(mContext: App) : View.OnTouchListener {

    /**
     * One window manager from the application context serves the add, update and remove calls.
     */
    private val windowManager: WindowManager =
        mContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    /**
     * Holds the panel that is attached now, or null when none is; addToWindow builds a panel only
     * when this is null.
     */
    var floatView: ConstraintLayout? = null

    /**
     * Where the finger pressed inside the view; subtracting it from raw screen coordinates keeps
     * the window's corner from jumping to the finger.
     */
    private var touchOffsetX = 0f
    private var touchOffsetY = 0f
    /**
     * Compared with lastRawX and lastRawY on release to tell a drag from a tap.
     */
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f

    /**
     * Top-left corner in screen pixels, which addToWindow copies into layoutParams.
     */
    var posX = 0
    var posY = 0
    // Until a home gives the window its slot (restoreLocation), the window takes its content's size.
    var viewWidth = WindowManager.LayoutParams.WRAP_CONTENT
    var viewHeight = WindowManager.LayoutParams.WRAP_CONTENT

    /**
     * Set once a move actually shifts the window during the current gesture, and cleared on each
     * press.
     */
    private var moved = false
    val layoutParams = WindowManager.LayoutParams()

    init {
        // From API 26 an overlay must use TYPE_APPLICATION_OVERLAY; older releases use
        // TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        layoutParams.format = PixelFormat.RGBA_8888
        // NOT_FOCUSABLE leaves key input to the windows beneath, and TOP|START gravity makes x and
        // y offsets from the screen's top-left.
        layoutParams.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        layoutParams.gravity = Gravity.TOP or Gravity.START
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> { //当按住的时候,相对于窗口的坐标
                touchOffsetX = event.x
                touchOffsetY = event.y
                downRawX = event.rawX
                downRawY = event.rawY
                lastRawX = event.rawX
                lastRawY = event.rawY
                moved = false
            }
            MotionEvent.ACTION_MOVE -> {
                // Identical raw coordinates carry no motion and leave the drag state as it is.
                if (event.rawX == lastRawX && event.rawY == lastRawY) {
                    moved = moved
                } else {
                    lastRawX = event.rawX
                    lastRawY = event.rawY
                    LogUtils.i("mInScreenX=$lastRawX,mInViewX=$touchOffsetX,mInScreenY=${lastRawY},mInViewY=$touchOffsetY")

                    // A finger at raw (500,300) that pressed at (40,20) inside the view puts the
                    // window's corner at (460,280).
                    val newX = (lastRawX - touchOffsetX).toInt()
                    val newY = (lastRawY - touchOffsetY).toInt()
                    if (layoutParams.x == newX && layoutParams.y == newY) {
                        moved = moved
                    } else {
                        layoutParams.x = newX
                        layoutParams.y = newY
                        floatView?.let {
                            windowManager.updateViewLayout(it, layoutParams)
                        }
                        moved = true
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                // 更新浮动窗口位置参数 值左上角相对于屏幕的坐标

                if (downRawX != lastRawX || downRawY != lastRawY) {
                    val newX = (lastRawX - touchOffsetX).toInt()
                    val newY = (lastRawY - touchOffsetY).toInt()

                    val location = "$newX,$newY"
                    posX = newX
                    posY = newY
                    SPUtils.getInstance().put(getLocationKey(), location)
                }
            }

        }
        // A FloatPluginMusic1 panel consumes the event only after a drag, so its own touch
        // handling still sees taps; every other panel consumes all events.
        if (floatView != null && floatView is FloatPluginMusic1) {
            return moved
        }
        return true
    }


    /**
     * Clearing floatView means the next addToWindow builds a fresh panel of whatever type it is
     * given.
     */
    fun hide() {
        if (floatView?.parent != null) {
            windowManager.removeView(floatView)
            floatView = null
        }
    }

    /**
     * The given x and y are defaults that a saved "x,y" for the current theme and orientation
     * overrides, while the width and height always come from the arguments.
     */
    fun restoreLocation(x: Int, y: Int, w: Int, h: Int) {
        posX = x
        posY = y
        viewWidth = w
        viewHeight = h
        val location = SPUtils.getInstance().getString(getLocationKey())
        if (!location.isNullOrBlank()) {
            location.split(',').apply {
                posX = get(0).toInt()
                posY = get(1).toInt()
            }
        }
    }

    companion object {


        /**
         * One lazily built instance tied to App.instance, which every companion function uses.
         */
        val instance by lazy { LanriViaWindow(App.instance) }

        fun show(context: FragmentActivity, type: String) {

            if (Base64Decoder.isFloatDisabled || Base64Decoder.isFloatHidden) {
                return
            }

            // Below API 23 no runtime overlay check is made; from then on, a missing permission
            // skips showing without any message.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                addToWindow(context, type)
                return
            }

            if (PermissionUtils.isGrantedDrawOverlays()) {
                addToWindow(context, type)
            }
        }

        /**
         * If a panel is already attached it stays as it is and the type argument has no effect,
         * though the float ball is still refreshed.
         */
        fun addToWindow(activity: FragmentActivity, type: String) {
            instance.layoutParams.x = instance.posX
            instance.layoutParams.y = instance.posY
            instance.layoutParams.width = instance.viewWidth
            instance.layoutParams.height = instance.viewHeight
            if (instance.floatView == null) {
                // Type strings that are not listed fall back to FloatPluginMusic.
                instance.floatView = when (type) {
                    "type_float_music" -> FloatPluginMusic(activity)
                    "type_float_music1" -> FloatPluginMusic1(activity)
                    "type_float_port_music" -> FloatPluginPortMusic(activity)
                    "type_float_news" -> FloatPluginNews(activity)
                    else -> FloatPluginMusic(activity)
                }
                instance.floatView!!.setOnTouchListener(instance)
                instance.windowManager.addView(instance.floatView, instance.layoutParams)
            }
            // The global float ball is cancelled every time and shown again only when isUiShow
            // reports true.
            FloatBallService.instance.cancelGlobalFloatBall()
            if (FloatBallService.instance.isUiShow()) {
                FloatBallService.instance.showGlobalFloatBall()
            }

        }

        fun getLocationKey(): String {
            val key = HomeThemeService.instance.getThemeName()
            // Theme "dark" in portrait gives "key_float_music_plugin_location_dark_port", so each
            // theme and orientation keeps its own saved position.
            return "key_float_music_plugin_location_" + key + "_" + if (ScreenUtils.isLandscape()) "land" else "port"
        }
    }



}
