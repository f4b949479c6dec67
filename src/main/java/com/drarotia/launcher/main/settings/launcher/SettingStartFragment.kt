/*
 * Shows a dialog whose container size depends on screen orientation and leaves it through the host
 * activity's back action. That happens when the root layout is tapped or when a BusUtils message
 * tagged key_ai_hide_launch_auto arrives. initViews registers with BusUtils, and onDestroy
 * unregisters.
 */
package com.drarotia.launcher.main.settings.launcher

import app.util.ui.dpToPx
import app.util.ui.findActivity
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentSettingStartBinding
import com.drarotia.launcherv4.R
import click.ClickGuard

class SettingStartFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_setting_start
    }

    lateinit var binding: LayoutFragmentSettingStartBinding

    override fun initViews() {
        BusUtils.register(this)
        binding = LayoutFragmentSettingStartBinding.bind(rootView)
        binding.rootLayout.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            findActivity(this@SettingStartFragment.context ?: return@setOnClickListener)
                ?.onBackPressed()
        }
        // Without layout params the sizing is skipped, though the bus registration and click
        // listener above are already in place.
        val params = binding.container.layoutParams ?: return
        if (ScreenUtils.isPortrait()) {
            // Portrait uses 440 by 650 dp, and landscape uses 600 by 400 dp.
            params.width = 440.dpToPx(context!!)
            params.height = 650.dpToPx(context!!)
        } else {
            params.width = 600.dpToPx(context!!)
            params.height = 400.dpToPx(context!!)
        }
    }

    @BusUtils.Bus(tag = "key_ai_hide_launch_auto")
    fun closeLaunchAuto() {
        activity?.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        BusUtils.unregister(this)
    }
}
