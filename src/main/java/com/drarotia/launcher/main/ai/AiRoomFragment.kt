package com.drarotia.launcher.main.ai

import app.listener.AiRoomAiSwitchListener
import app.listener.AiRoomInfoNewsSwitchListener
import app.listener.AiRoomSwitchListener
import app.listener.AiRoomTouchListener
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentAiRoomBinding
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcherv4.R

/**
 * The AI room page (drarotia://launcher/ai/room): the first switch shows the AI character, the
 * second auto-plays the info news, the third turns full screen on.
 */
class AiRoomFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentAiRoomBinding

    /**
     * Set by the touch listener on the full-screen switch, so AiRoomSwitchListener only acts on
     * changes the user made, not on updateState setting the switch.
     */
    var touched = false

    override fun getLayoutId(): Int = R.layout.layout_fragment_ai_room

    override fun initViews() {
        binding = LayoutFragmentAiRoomBinding.bind(rootView)

        updateAiRoomState()
        updateInfoNewsState()
        updateState()

        binding.firstSwitch.setOnCheckedChangeListener(AiRoomAiSwitchListener(this))
        binding.secondSwitch.setOnCheckedChangeListener(AiRoomInfoNewsSwitchListener(this))
        binding.thirdSwitch.setOnTouchListener(AiRoomTouchListener(this))
        binding.thirdSwitch.setOnCheckedChangeListener(AiRoomSwitchListener(this))

    }

    fun updateAiRoomState() {
        binding.firstSwitch.isChecked = AiService.instance.isAiUiShow
    }

    fun updateInfoNewsState() {
        binding.secondSwitch.isChecked =
            InfoNewsService.getInstance().autoPlayStateData.value == true
    }

    fun updateState() {
        binding.thirdSwitch.isChecked = UISwitch.fullScreenFlag
    }
}
