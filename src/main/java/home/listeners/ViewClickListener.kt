/*
 * One click listener for two targets chosen by kind: kind 0 hides the music settings list of a
 * float music binding, and any other kind dismisses a centre dialog.
 */
package home.listeners

import android.view.View
import app.util.ui.hideInvisible
import com.drarotia.launcher.databinding.LayoutFloatMusicBinding
import com.drarotia.launcher.main.themestore.helper.BaseCenterDialog

/**
 * 点击事件
 */
class ViewClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as LayoutFloatMusicBinding).run {
                    rvSetting.hideInvisible()
                }
            }
            else -> {
                (target as BaseCenterDialog).dismiss()
            }
        }
    }
}
