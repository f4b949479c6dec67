/*
 * Click handler that closes a floating ball: type 0 casts target to FloatMoveService, and any
 * other value casts it to FloatNavigationBarService after trying to open an activity.
 */
package com.drarotia.launcher.service.floatball

import android.content.Intent
import android.view.View
import com.drarotia.launcher.App

class FloatClickListener(
  val target: Any,
  private val type: Int,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (type) {
      0 -> (target as FloatMoveService).cancelGlobalFloatBall()
      else -> {
        val targetS = target as FloatNavigationBarService
        // Launch failures are swallowed here, so the ball is cancelled whether or not the activity
        // started.
        runCatching {
          val intent = Intent().apply {
            setClassName("com.drarotia.launcherv4", "com.drarotia.launcher.main.MainActivity")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          }
          App.instance.startActivity(intent)
        }

        targetS.cancelGlobalFloatBall()
      }
    }
  }
}
