/*
 * Passes the switch state to InfoNewsService as its auto-play setting, then asks the AI room
 * fragment to refresh its info-news state.
 */
package app.listener

import android.widget.CompoundButton
import com.drarotia.launcher.main.ai.AiRoomFragment
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService

class AiRoomInfoNewsSwitchListener(private val room: AiRoomFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        InfoNewsService.getInstance().setAutoPlayState(isChecked)
        room.updateInfoNewsState()
    }
}
