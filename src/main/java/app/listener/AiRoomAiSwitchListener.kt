/*
 * Copies the AI switch state into AiService's isAiUiShow flag, then asks the AI room fragment to
 * refresh its AI state.
 */
package app.listener

import android.widget.CompoundButton
import com.drarotia.launcher.main.ai.AiRoomFragment
import com.drarotia.launcher.service.ai.AiService

class AiRoomAiSwitchListener(private val room: AiRoomFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AiService.instance.isAiUiShow = isChecked
        room.updateAiRoomState()
    }
}
