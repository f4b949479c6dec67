/*
 * Shows the app's upgrade state and lets the user start a silent download of a newer version.
 * initViews renders the current value of UpgradeService's alias LiveData and then observes it. It
 * also triggers an update check and registers this fragment as both update and download listener,
 * and onDestroy unregisters both. refreshUpdateView chooses between a progress view, a panel for
 * an available update and a panel for the current version. Download callbacks then drive the
 * progress bar and the submit button, and while a download runs the lock screen stays disabled
 * through a bus event that onPause reverses.
 */
package com.drarotia.launcher.main.upgrade

import app.network.ApiHost
import android.annotation.SuppressLint
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.databinding.LayoutFragmentUpgradeBinding
import com.drarotia.launcher.service.system.log.logWithType
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcherv4.R
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.entity.UpdateError
import app.update.DownloadListener
import app.util.ui.hideGone
import app.util.ui.showView
import click.ClickGuard
import resource.UpdateManager
import resource.UpdateUtils
import callback.UpdateCallback

class UpgradeFragment : BaseFragment(), UpdateCallback, DownloadListener {

    private lateinit var binding: LayoutFragmentUpgradeBinding

    /**
     * True from the moment showDownloading disables the lock screen until the next onPause
     * re-enables it.
     */
    private var lockScreenPending = false

    override fun getLayoutId(): Int = R.layout.layout_fragment_upgrade

    override fun initViews() {

        binding = LayoutFragmentUpgradeBinding.bind(rootView)

        // Renders before observing, with showByProcess true, so a null value shows the progress
        // view until the check delivers an entity.
        refreshUpdateView(UpgradeService.instance.updateLiveDataAlias.value, true)
        UpgradeService.instance.updateLiveDataAlias.observe(viewLifecycleOwner, Observer {
            refreshUpdateView(it, true)
        })
        context?.let { UpgradeService.instance.checkUpdate(it) }
        UpgradeService.instance.addDownloadListener(this)
        UpgradeService.instance.addListener(this)
        lockScreenPending = false
    }

    override fun onPause() {
        super.onPause()
        // The flag is cleared first, so a later pause does not post the event a second time.
        if (lockScreenPending) {
            lockScreenPending = false
            if (UISwitch.lockScreenEnabled) {
                BusUtils.post("disable_lock_screen", false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UpgradeService.instance.removeDownloadListener(this)
        UpgradeService.instance.removeListener(this)
    }

    @SuppressLint("SetTextI18n")
    fun refreshUpdateView(updateEntity: UpdateEntity?, showByProcess: Boolean = false) {
        // A null entity shows the progress view only when showByProcess is true. onUpdateFailed
        // passes false, so a failed check with no entity falls through to the current-version
        // panel.
        if (updateEntity == null && showByProcess) {
            binding.process.showView()
            binding.upgrade.hideGone()
        } else {
            binding.process.hideGone()
            binding.upgrade.showView()

            if (updateEntity != null && updateEntity.isHasUpdate) {
                binding.versionNew.hideGone()
                binding.contentContainer.showView()
                binding.submit.showView()
                binding.versionName.text = context?.getString(R.string.upgrade_least_cur, updateEntity.versionName)
                binding.versionCode.hideGone()
                binding.content.text = updateEntity.updateContent
                binding.submit.setOnClickListener {

                    if (ClickGuard.isClickBlocked()) return@setOnClickListener

                    val callBack = UpgradeService.instance
                    val updateChannel = ""
                    val checkUrl = "${ApiHost.baseUrl}upgrade"
                    val mUpdateManager = UpdateManager.UpdateManagerBuilder(it.context)
                        .setUpdateUrl(checkUrl)
                        .setOnUpdateFailureListener(callBack)
                        .build()
                    // The entity is rebuilt from updateLiveData, not from the alias used for
                    // display, with silent mode and the notification forced on. A null value
                    // leaves updateEntity null.
                    val updateEntity = UpgradeService.instance.updateLiveData.value?.run {
                        UpdateEntity().also { newEntity ->
                            newEntity.versionName = versionName
                            newEntity.versionCode = versionCode
                            newEntity.setDownloadUrl(downloadUrl)
                            newEntity.setUpdateContent(updateContent)
                            newEntity.setForce(isForce)
                            newEntity.setMd5(md5)
                            newEntity.size = size
                            newEntity.setHasUpdate(isHasUpdate)
                            newEntity.setIsSilent(true)
                            newEntity.setShowNotification(true)
                        }
                    }
                    // If an update is already running on the empty channel, error code 2003 is
                    // reported and no second update starts.
                    if (UpdateUtils.isUpdating(updateChannel)) {
                        UpdateUtils.reportError(2003)
                    } else {
                        // The cache directory, auto mode and HTTP service are copied from the
                        // freshly built manager before the entity is handed to
                        // processUpdateEntity.
                        updateEntity?.apply {
                            setApkCacheDir(mUpdateManager.apkCacheDir)
                            setIsAutoMode(mUpdateManager.isAutoMode)
                            setIUpdateHttpService(mUpdateManager.httpService)
                        }
                        // 直接更新
                        mUpdateManager.updateEntity = updateEntity
                        val builder = StringBuilder()
                        builder.append("这里调用的是直接更新方法，因此没有json!")
                        // Exceptions from processing are only printed, so a start that fails
                        // leaves the view unchanged.
                        try {
                            UpdateUtils.processUpdateEntity(updateEntity, builder.toString(), mUpdateManager)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else {
                binding.versionNew.showView()
                binding.contentContainer.hideGone()
                binding.submit.hideGone()
                binding.versionName.text = context?.getString(R.string.app_name)
                binding.versionCode.showView()
                binding.versionCode.text = "V" + AppUtils.getAppVersionName()
            }
        }

        logWithType("update entity--${if (updateEntity != null) "update version: ${updateEntity.versionName} - ${updateEntity.versionCode} - ${updateEntity.downloadUrl}" else "update unknown"} showProcess--$showByProcess", "type_setting")
    }

    override fun onUpdateFailed(e: UpdateError?) {
        // Re-renders with showByProcess false, so the progress view from initViews is replaced by
        // one of the two panels.
        UpgradeService.instance.updateLiveDataAlias.value?.run {
            refreshUpdateView(this)
        } ?: kotlin.run {
            refreshUpdateView(null)
        }
        logWithType("update fail error $e", "type_setting")
    }

    override fun showDownloading() {
        binding.submit.hideGone()
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn_ing)
        binding.contentContainer.hideGone()
        binding.process.showView()
        binding.process.setProgress(0)
        // The lock screen is disabled only when UISwitch.lockScreenEnabled is set, and the pending
        // flag makes onPause undo it.
        if (UISwitch.lockScreenEnabled) {
            lockScreenPending = true
            BusUtils.post("disable_lock_screen", true)
        }
    }

    override fun onProgress(progress: Float) {
        // Progress arrives as a fraction, so 0.42 becomes 42.
        binding.process.setProgress((progress * 100).toInt())
    }

    override fun onCompleted() {
        binding.submit.showView()
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn)
        binding.process.setProgress(100)
        logWithType("download onCompleted", "type_setting")
    }

    /**
     * Restores the submit button so the user can retry. The progress bar keeps its last value.
     */
    override fun onError(t: Throwable?) {
        binding.submit.showView()
        binding.submit.text = context?.getString(R.string.upgrade_submit_btn)
        logWithType("download onError $t", "type_setting")
    }

    companion object {
        const val defaultValue = 0
    }
}
