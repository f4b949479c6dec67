/*
 * Shows a status-bar header with the account avatar and a voice-input panel driven by the AI
 * service. The user-info observer picks the avatar and records whether the default image was used.
 * The bus handler at the bottom later reads that flag to decide whether to refetch user info.
 * Tapping the avatar opens the login route, and tapping the news item requests the microphone and
 * starts listening. Each state published by the AI service then toggles the voice layout, the
 * amplitude view and the animation, and the bus registration made in initViews is undone in
 * onDestroyView.
 */
package com.drarotia.launcher.main.statusbar

import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PermissionUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentStatusBarTheme3Binding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcherv4.R
import app.result.ResultState
import com.drarotia.launcher.base.extensions.click
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import app.util.ui.showView

class StatusBarTheme3Fragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.layout_fragment_status_bar_theme3

    private lateinit var binding: LayoutFragmentStatusBarTheme3Binding
    /**
     * Set on every userInfo emission: true when info is null or its avatar is empty, false
     * otherwise; only refreshUserLogin reads it.
     */
    private var showDefaultAvatar = false

    override fun initViews() {
        binding = LayoutFragmentStatusBarTheme3Binding.bind(rootView)

        AccountService.getInstance().userInfo.observe(viewLifecycleOwner) { info ->
            if (info != null && info.avatar.isNotEmpty()) {
                showDefaultAvatar = false
                binding.head.loadImageWithDefaults(info.avatar) { transform(CircleCrop()) }
            } else {
                showDefaultAvatar = true
                binding.head.loadImageWithDefaults(R.drawable.icon_default_head_home) { transform(CircleCrop()) }
            }
            // Runs on each emission, widening the avatar's touch area by 14 converted through
            // pxForView for this view.
            ClickUtils.expandClickArea(binding.head, pxForView(14, binding.head))
        }
        binding.head.click {
            Router.openRouterFromView(it, "drarotia://launcher/login")
        }
        binding.infoNews.click {
            // Listening starts only when every permission in the group is granted and the service
            // is not busy; otherwise the tap does nothing.
            PermissionUtils.permissionGroup("MICROPHONE").callback { isAllGranted, _, _, _ ->
                if (isAllGranted && !AiService.instance.isBusy) {
                    binding.voiceLayout.showView()
                    AiService.instance.startListening2(false)
                }
            }.request()
        }

        AiService.instance.publicStateData.observe(viewLifecycleOwner) {
            // Every state first hides the panel, so Success, Cancelled, Loading and Offline, which
            // never call showView on it, leave it invisible.
            binding.voiceLayout.hideInvisible()
            when (it) {
                ResultState.Empty -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.showView()
                    binding.voiceInput.clear()
                    binding.speedAnim.hideInvisible()
                }
                is ResultState.Success, ResultState.Cancelled -> {
                    binding.voiceInput.hideInvisible()
                }
                is ResultState.ErrorCode -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.showView()
                    binding.voiceInput.pushAmplitude(it.code)
                }
                ResultState.Idle -> {
                    binding.voiceLayout.showView()
                    binding.voiceInput.hideInvisible()
                    // Idle plays the loading animation, while Timeout below swaps in the speed
                    // animation on the same view.
                    binding.speedAnim.setAnimation(R.raw.ai_loading)
                    binding.speedAnim.showView()
                    binding.speedAnim.playAnimation()
                }
                ResultState.Loading -> {
                    binding.speedAnim.hideInvisible()
                }
                ResultState.Timeout -> {
                    binding.voiceLayout.showView()
                    binding.speedAnim.setAnimation(R.raw.ai_speed)
                    binding.speedAnim.showView()
                    binding.speedAnim.playAnimation()
                }
                ResultState.Offline -> {
                    binding.speedAnim.hideInvisible()
                }
            }
        }
        binding.stop.click {
            AiService.instance.stop()
        }
        // Registered after binding is assigned, since the handler is tagged sticky and reads state
        // set in this method.
        BusUtils.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    // Reloads the user info once the network is back while only the default avatar is shown.
    @BusUtils.Bus(tag = "net_state_enable", sticky = true)
    fun refreshUserLogin() {
        // A real avatar is already loaded, so no refetch is needed.
        if (!showDefaultAvatar) return
        if (AccountService.getInstance().isLoggedIn()) AccountService.fetchUserInfoIfLoggedIn(AccountService.getInstance())
    }
}
