/*
 * Shows a voice-search dialog whose animation tap toggles AiService listening and updates the
 * title and description text. Recognized text arrives over BusUtils on tag "key_voice_search", is
 * re-posted on "voiceSearchResult", and the dialog closes. Bus registration in initViews is undone
 * in onDestroyView.
 */
package com.drarotia.launcher.main.appstore.port

import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentVoiceSearchBinding
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcherv4.R
import app.util.ui.findActivity
import click.ClickGuard

class VoiceSearchFragment : BaseDialogFragment() {

    lateinit var binding: LayoutFragmentVoiceSearchBinding

    /**
     * Called by BusUtils only while this fragment is registered.
     */
    @BusUtils.Bus(tag = "key_voice_search")
    fun onVoiceSearchResult(result: String) {
        BusUtils.post("voiceSearchResult", result)
        dismiss()
    }

    override fun getLayoutId() = R.layout.layout_fragment_voice_search

    override fun initViews() {
        BusUtils.register(this)

        binding = LayoutFragmentVoiceSearchBinding.bind(rootView)
        binding.close.setOnClickListener {
            // ClickGuard drops rapid repeated taps.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            context?.findActivity()?.onBackPressed()
        }
        // A tap on the root view closes the dialog through back press, just like the close button.
        rootView.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            context?.findActivity()?.onBackPressed()
        }

        // Toggles voice recognition on and off
        binding.anim.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // isBusy picks the branch: busy stops listening and halts the animation, idle starts
            // listening and resumes it.
            if (AiService.instance.isBusy) {
                AiService.instance.stop()
                binding.title.text = "收音中断"
                binding.desc.text = "点击下方重新发起语音搜索"
                binding.anim.cancelAnimation()
            } else {
                AiService.instance.startListening2(true)
                binding.title.text = "我在听，请说话"
                binding.desc.text = "点击下方，停止对话"
                binding.anim.playAnimation()
            }
        }

        // Plays on open without starting listening.
        binding.anim.setAnimation(R.raw.voice)
        binding.anim.playAnimation()
    }

    override fun onDestroyView() {
        // runCatching keeps a failing stop or an unset lateinit binding from skipping
        // super.onDestroyView and unregister.
        runCatching {
            AiService.instance.stop()
            binding.anim.cancelAnimation()
        }
        super.onDestroyView()
        BusUtils.unregister(this)
    }

}
