/*
 * Shows an upgrade dialog that checks for an update and reflects download progress pushed by
 * UpgradeService. initViews binds the layout, asks the service to check for updates and adds this
 * fragment to the service's listeners. From then on, the DownloadListener callbacks drive the
 * submit button and the progress bar. While a download runs it may post a disable_lock_screen
 * event, and onPause posts the matching re-enable. The listener stays registered from initViews
 * until onDestroyView removes it.
 */
package com.drarotia.launcher.main.upgrade

import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentUpgrade1Binding
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcherv4.R
import com.xuexiang.xupdate.entity.UpdateEntity
import app.util.ui.findActivity
import app.util.ui.hideGone
import app.util.ui.showView
import app.update.DownloadListener

class UpgradeFragment1 : BaseDialogFragment(), DownloadListener {
    companion object {
        //默认进度值
        const val defaultProgress = 0
    }

    lateinit var binding: LayoutFragmentUpgrade1Binding
    /**
     * Set only when this fragment itself posted the disable event, so onPause re-enables the lock
     * screen once, and only what it disabled.
     */
    private var lockScreenDisabled = false

    override fun getLayoutId(): Int = R.layout.layout_fragment_upgrade1

    override fun initViews() {
        binding = LayoutFragmentUpgrade1Binding.bind(rootView)
        UpgradeService.instance.updateLiveData.observe(viewLifecycleOwner, Observer<UpdateEntity?> {
        })
        context?.apply {
            UpgradeService.instance.checkUpdate(this)
        }
        //注册下载进度监听器
        UpgradeService.instance.listeners.add(this)
        lockScreenDisabled = false

        binding.rootLayout.setOnClickListener {
            // Drops rapid repeat taps so a double tap does not press back twice.
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            context?.apply { findActivity(this)?.onBackPressed() }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun showDownloading() {
        hideGone(binding.submit)
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn_ing)
        hideGone(binding.contentContainer)// 中部的文本直接进行隐藏
        showView(binding.process)
        binding.process.progress = defaultProgress
        if (UISwitch.lockScreenEnabled) {
            lockScreenDisabled = true
            BusUtils.post("disable_lock_screen", true)
        }
    }

    override fun onProgress(progress: Float) {
        // Scales the 0..1 fraction to a percent; toInt truncates, so 0.456 becomes 45.
        val progressInt = (progress * 100).toInt()
        binding.process.progress = progressInt
    }

    override fun onError(throwable: Throwable?) {
        showView(binding.submit)
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn)
        logWithType("download onError $throwable", "type_setting")
    }

    override fun onDownloadCompleted() {
        showView(binding.submit)
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn)
        binding.process.progress = 100
        logWithType("download onCompleted", "type_setting")
    }

    override fun onPause() {
        super.onPause()
        if (lockScreenDisabled) {
            lockScreenDisabled = false
            // Checks the switch again so no re-enable event is posted if the lock screen feature
            // was turned off in the meantime.
            if (UISwitch.lockScreenEnabled) {
                BusUtils.post("disable_lock_screen", false)
            }
        }
    }

    override fun onDestroyView() {
        UpgradeService.instance.listeners.remove(this)
        super.onDestroyView()
    }
}
