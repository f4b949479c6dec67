/*
 * Shows and removes one draggable floating move panel through EasyWindow, and both operations run
 * as coroutines on CommonScope. Showing reads the saved "MOVE_LAST_POSITION" preference to pick
 * the panel's screen side and vertical offset. It then inflates the layout and gives this service
 * to the click listeners on the panel's cancel, restore, arrow and switch controls. Cancelling
 * finds the window by the same tag that showing gives it, and it resets every flag the class
 * holds.
 */
package com.drarotia.launcher.service.floatball

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcherv4.R
import app.util.ui.getScreenHeight
import app.util.ui.getScreenWidth
import kotlinx.coroutines.launch
import app.floatball.move.FloatMoveBottomListener
import app.floatball.move.FloatMoveLeftListener
import app.floatball.move.FloatMoveRightListener
import app.floatball.move.FloatMoveTopListener
import app.floatball.move.RestoreClickListener
import app.floatball.move.SwitchClickListener
import floatwindow.EasyWindow

class FloatMoveService {

    companion object {
        /**
         * Lazily created shared instance, so all callers share the window reference and the flags.
         */
        val instance: FloatMoveService by lazy {
            FloatMoveService()
        }
    }


    /**
     * Created on the first show and set back to null by cancel, so the next show builds a fresh
     * window.
     */
    private var floatWindow: EasyWindow<*>? = null

    /**
     * Set before the window appears, so a second show request does nothing until cancel clears it.
     */
    var isShown = false
    fun cancelGlobalFloatBall() {
        CommonScope.scope().launch {
            // This tag must match the one assigned in showGlobalFloatBall, or no window is found
            // to cancel.
            EasyWindow.cancelByTag("FloatMoveService")
            floatWindow = null
            isShown = false
            isLocked = false
            isDragging = false
            // Returns the three flags to the values they are declared with.
            isReady = true
        }
    }

    fun showGlobalFloatBall() {
        CommonScope.scope().launch {
            if (isShown) {
                return@launch
            }
            isShown = true
            if (floatWindow == null) {
                floatWindow = EasyWindow<EasyWindow<*>>(App.instance)
            }
            // Expected as two integers joined by a comma. An empty string keeps the defaults: the
            // right edge, halfway down the screen.
            val positionStr =
                SPUtils.getInstance().getString("MOVE_LAST_POSITION", "")
            val screenWidth = getScreenWidth(App.instance)
            val screenHeight = getScreenHeight(App.instance)
            var x = Gravity.END
            var y = screenHeight / 2
            // A saved position selects the screen side and the vertical offset
            if (positionStr.isNotEmpty()) {
                val postion = positionStr.split(',')
                val lastX = postion[0].toInt()
                val lastY = postion[1].toInt()
                // Only the side is kept from x. On a screen 1080 px wide, "300,800" gives START
                // with a y offset of 800, and "700,800" gives END.
                x = if (lastX < screenWidth / 2) {
                    Gravity.START
                } else {
                    Gravity.END
                }
                y = lastY
            }
            val floatMoveView = LayoutInflater.from(floatWindow!!.context)
                .inflate(R.layout.layout_float_menu_move, null)
            floatWindow!!.apply {
                setContentView(floatMoveView)
                // TOP makes the y offset count down from the top edge of the screen.
                setGravity(x or Gravity.TOP)
                setYOffset(y)
                setDraggable()
                tag = "FloatMoveService"
                show()
            }
            // Passes this service with code 0, so the listener can reach the service it belongs
            // to.
            floatMoveView.findViewById<TextView>(R.id.tvFloatCancel)!!
                .setOnClickListener(FloatClickListener(this@FloatMoveService, 0))
            floatMoveView.findViewById<TextView>(R.id.tvRestore)!!
                .setOnClickListener(RestoreClickListener())
            val ivMoveL: ImageView = floatMoveView.findViewById(R.id.ivMoveL)!!
            val ivMoveR: ImageView = floatMoveView.findViewById(R.id.ivMoveR)!!
            val ivMoveT: ImageView = floatMoveView.findViewById(R.id.ivMoveT)!!
            val ivMoveB: ImageView = floatMoveView.findViewById(R.id.ivMoveB)!!
            // Each arrow listener receives all four arrows plus this service, so every handler can
            // reach every arrow and the shared flags.
            ivMoveL.setOnClickListener(FloatMoveLeftListener(ivMoveL,
                ivMoveT,
                ivMoveR,
                ivMoveB,
                this@FloatMoveService))
            ivMoveR.setOnClickListener(FloatMoveRightListener(ivMoveL,
                ivMoveT,
                ivMoveR,
                ivMoveB,
                this@FloatMoveService))
            ivMoveT.setOnClickListener(FloatMoveTopListener(ivMoveL,
                ivMoveT,
                ivMoveR,
                ivMoveB,
                this@FloatMoveService))
            ivMoveB.setOnClickListener(FloatMoveBottomListener(ivMoveL,
                ivMoveT,
                ivMoveR,
                ivMoveB,
                this@FloatMoveService))

            val tvQieHuan = floatMoveView.findViewById<TextView>(R.id.tvQieHuan)!!
            val layoutParams1 = floatMoveView.findViewById<LinearLayout>(R.id.lvQieHuan)!!
            // The click area is the enclosing layout, and the text view inside it goes to the
            // listener.
            layoutParams1.setOnClickListener(SwitchClickListener(this@FloatMoveService,
                tvQieHuan))

        }
    }

    /**
     * Read and written from outside this class, and reset by cancelGlobalFloatBall.
     */
    var isReady = true
    var isLocked = false

    var isDragging = false
}
