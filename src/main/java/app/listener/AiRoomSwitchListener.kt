/*
 * Applies the AI room's full-screen switch only for changes that follow a touch, which
 * AiRoomTouchListener records in room.touched.
 */
package app.listener

import android.widget.CompoundButton
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.page.BaseActivity
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.main.ai.AiRoomFragment

class AiRoomSwitchListener(private val room: AiRoomFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        LogUtils.d("onCheck__${isChecked}__${room.touched}")
        // Only react to changes the user started by touching the switch
        if (room.touched) {
            // The flag is cleared at once, so a later change made without a fresh touch is
            // ignored.
            room.touched = false
            UISwitch.fullScreenFlag = isChecked
            // The setters get the inverse of the switch: checking it sets fullScreenFlag to true
            // but passes false to both setters.
            val current = !isChecked
            UISwitch.setFullScreenStatus(current)
            UISwitch.setFullScreenNavBar(current)
            (room.context as? BaseActivity)?.applyWindowMode()
            room.updateState()
        }
    }
}
