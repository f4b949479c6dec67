/*
 * Shows a dialog that previews one lock screen style, chosen by the fragment arguments, and lets
 * the user apply it. A logged-in user sees the preview at once. Otherwise the preview is hidden
 * and a login dialog opens, with a callback that holds this fragment. Applying the style sends the
 * theme id to the server in the background, clears the shared lock screen window, saves the choice
 * and posts an update event before closing.
 */
package com.drarotia.launcher.main.themestore

import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.databinding.LayoutFragmentLockScreenPreviewBinding
import com.drarotia.launcher.main.lockscreen.LockScreenWindow
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.main.themestore.helper.LoginDialogHelper
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcherv4.R
import api.ThemeApi
import app.network.NetworkClients
import app.theme.notify.LockScreenPreviewCallback
import app.theme3.getResultValue
import app.util.ui.hideGone
import app.wallpaper.text.setPopulationText
import click.ClickGuard
import kotlinx.coroutines.launch

/** 锁屏预览 */
class LockScreenPreviewFragment : BaseDialogFragment() {

    /**
     * Assigned in initViews; reading it earlier throws.
     */
    lateinit var binding: LayoutFragmentLockScreenPreviewBinding

    private val viewModel: LoginViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_lock_screen_preview
    }

    override fun initViews() {
        binding = LayoutFragmentLockScreenPreviewBinding.bind(rootView)
        // Tapping anywhere on the root closes the dialog through the back press, and fast repeated
        // taps are ignored.
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            activity?.onBackPressed()
        }
        if (AccountService.getInstance().isLoggedIn()) {
            setupPreview()
        } else {
            binding.previewLayout?.hideGone()
            // A failure while building the login dialog is only printed, so the user sees neither
            // the preview nor a dialog.
            try {
                val helper = LoginDialogHelper(requireContext(), viewModel, this, LockScreenPreviewCallback(this))
                helper.initDialog()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Does nothing without arguments. An unknown or missing type leaves the image as the layout
     * sets it.
     */
    fun setupPreview() {
        arguments?.let {
            // Falls back to "themeLockScreen1" when nothing has been saved, so style 1 counts as
            // applied at first.
            val currentLockScreen = SPUtils.getInstance().getString("keyCurrentLockScreen", "themeLockScreen1")
            val lockScreenType = it.getString("type_lock_screen")
            when (lockScreenType) {
                "themeLockScreen1" -> {
                    binding.image.setImageResource(R.drawable.preview_lockscreen1)
                }
                "themeLockScreen2" -> {
                    binding.image.setImageResource(R.drawable.preview_lockscreen2)
                }
                "themeLockScreen3" -> {
                    binding.image.setImageResource(R.drawable.wallpaper_default_bg)
                }
            }
            binding.useNum.setPopulationText(it.getInt("type_use_count"))
            // For example, if the saved type and the argument are both "themeLockScreen2", the
            // button shows "已应用" and is disabled.
            if (lockScreenType == currentLockScreen) {
                binding.apply.text = "已应用"
                binding.apply.isEnabled = false
            } else {
                binding.apply.text = "立即应用"
                binding.apply.isEnabled = true
            }
            binding.apply.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                applyLockScreen()
                LockScreenWindow.instance = null
                //保存当前锁屏
                SPUtils.getInstance().put("keyCurrentLockScreen", lockScreenType)
                // The preference is written before this event is posted, so listeners reading the
                // key get the new type.
                BusUtils.post("key_lock_screen_update")

                dismiss()
            }
        }
    }

    private fun applyLockScreen() {
        // The coroutine runs in CommonScope rather than the fragment's scope, so the request can
        // outlive the dismiss below; its result is discarded.
        CommonScope.scope().launch {
            arguments?.getInt("type_id")?.let { id ->
                NetworkClients.RetrofitFactory.createService(ThemeApi::class.java).setLockScreenUse(id).getResultValue()
            }
        }
    }


}
