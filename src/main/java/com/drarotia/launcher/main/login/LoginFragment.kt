/*
 * Shows the login page, which moves a motion layout between a QR-code login state and a logged-in
 * user card based on the account service's login info. The fragment observes loginInfo and
 * userInfo from AccountService. While logged out, it drives LoginViewModel to request a QR code or
 * fetch the state of the pending request. While logged in, it wires the logout, log-upload and
 * profile-edit buttons. When the "keyLoginAutoFinish" argument is true, a login pops this page and
 * onPause hands the login state back to the previous back-stack entry.
 */
package com.drarotia.launcher.main.login

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentLoginBinding
import com.drarotia.launcher.main.widgets.CommonDialog
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcherv4.R
import app.util.ui.loadImageWithDefaults
import app.util.ui.hideGone
import app.util.ui.showView
import app.common.PermissionCallback

class LoginFragment : BaseFragment() {

    private val testViewModel: TestViewModel by viewModels()
    private lateinit var viewModel: LoginViewModel
    private lateinit var binding: LayoutFragmentLoginBinding

    /**
     * Set by updateUserInfo when the placeholder head icon is shown instead of a user avatar, and
     * read by refreshUserLogin to decide whether user info is worth fetching again.
     */
    private var useDefaultAvatar: Boolean = false

    override fun getLayoutId(): Int = R.layout.layout_fragment_login

    override fun initViews() {
        LogUtils.d("test viewModel__$testViewModel")
        LogUtils.d("login init view___")
        // The view model and binding must be assigned before the setLoginState call below, since
        // both lateinit properties are used there and reading them earlier would throw.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
        binding = LayoutFragmentLoginBinding.bind(rootView)

        val orientation = App.instance.resources.configuration.orientation

        // The first call passes isInitial true, so the layout jumps to its state without
        // animating. The observer also gets the current value once the view starts, which calls
        // setLoginState again with isInitial false.
        setLoginState(AccountService.getInstance().loginInfo.value != null, true)
        AccountService.getInstance().loginInfo.observe(viewLifecycleOwner) { loginInfo ->
            val loginState = loginInfo != null
            setLoginState(loginState, false)

            // 登录后自动退出当前页面
            if (loginInfo != null) {
                arguments?.let {
                    // Only pages opened with this flag close themselves after a login, by popping
                    // the back stack through Router.
                    if (it.getBoolean("keyLoginAutoFinish")) {
                        context?.let {
                            Router.findNavController(it)?.popBackStack()
                        }
                    }
                }
            }
        }

        AccountService.getInstance().userInfo.observe(viewLifecycleOwner) {
            updateUserInfo()
        }

        // Registration is tied to the view, not the fragment, and is undone in onDestroyView.
        BusUtils.register(this)
    }

    /**
     * Logged in: marks loading, clears the pending request, cancels fetchJob and shows the end
     * state. Logged out: shows the start state and either asks for a new QR code or fetches the
     * state of the existing one. It then binds the QR and tip views to the view model's data.
     */
    private fun setLoginState(isLogin: Boolean, isInitial: Boolean) {
        if (isLogin) {
            viewModel.run {
                loadingLiveData.setValue(true)
                loginReqLiveData.value = null
                fetchJob?.cancel()
            }
            binding.run {
                if (isInitial) {
                    // Progress 1.0 is the end of the motion scene, the logged-in card; 0.0 below
                    // is the QR-code side.
                    root.progress = 1.0f
                } else {
                    root.transitionToEnd()
                }
                updateUserInfo()
            }
        } else {
            binding.run {
                if (isInitial) {
                    root.progress = 0.0f
                } else {
                    root.transitionToStart()
                }
                updateUserInfo()
                // fetch state
                if (viewModel.loginReqData.value == null) {
                    viewModel.requestLogin()
                } else {
                    viewModel.fetchState()
                }
                viewModel.loginReqData.observe(viewLifecycleOwner) { loginReq ->
                    // 避免在登录之后又弹聚焦二维码
                    if (AccountService.getInstance().isLoggedIn) return@observe
                    // A request with a null or empty qrcodeUrl counts as a failure and shows the
                    // failure view, whose refresh button asks for a new code.
                    if (loginReq != null && !StringUtils.isEmpty(loginReq.qrcodeUrl)) {
                        qrcode.showView()
                        qrcodeGetFail.hideGone()
                        qrcode.loadImageWithDefaults(loginReq.qrcodeUrl)
                    } else {
                        qrcode.hideGone()
                        qrcodeGetFail.showView()
                        qrcodeFlush.setOnClickListener {
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            viewModel.requestLogin()
                        }
                    }
                }
                // Switches the hint text under the QR code between two strings depending on the
                // loading flag.
                viewModel.loadingData.observe(viewLifecycleOwner) { loading ->
                    qrcodeTip.text =
                        getString(if (loading) R.string.login_tip_card_login_wx else R.string.login_tip_card_login_wx_in)
                }
            }
        }
    }

    /**
     * Reads isLoggedIn from AccountService rather than taking a parameter, so both setLoginState
     * and the userInfo observer get the same view. Each logged-in call replaces the click
     * listeners set by earlier calls.
     */
    private fun updateUserInfo() {
        val isLogin = AccountService.getInstance().isLoggedIn

        binding.run {
            if (isLogin) {
                userLogin.showView()
                userUnLogin.hideGone()

                logout.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    val context = it.context
                    // During a skin trial the dialog uses its own title, and confirming ends the
                    // trial before logging out.
                    if (SkinService.instance.isTrialActive()) {
                        CommonDialog.show(CommonDialog(context)) {
                            title = getString(R.string.login_tip_card_logout_tip_title_skin_try_use)
                            content = getString(R.string.login_tip_card_logout_tip_content)
                            confirmText = getString(R.string.confirm)
                            cancelText = getString(R.string.cancel)
                            onConfirm = {
                                SkinService.instance.endTryUse()
                                AccountService.getInstance().logout()
                            }
                        }
                    } else {
                        CommonDialog.show(CommonDialog(context)) {
                            title = getString(R.string.login_tip_card_logout_tip_title)
                            content = getString(R.string.login_tip_card_logout_tip_content)
                            confirmText = getString(R.string.confirm)
                            cancelText = getString(R.string.cancel)
                            onConfirm = {
                                AccountService.getInstance().logout()
                            }
                        }
                    }
                }
                logReport.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // The network is checked before any log is written, because the log is
                    // uploaded next.
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort("网络异常,请检查当前网络")
                        return@setOnClickListener
                    }
                    // A local function is used so the same steps can run right away or be passed
                    // by reference to the permission callback.
                    fun toLogReport() {
                        // save log
                        AppLogService.instance.writeAll()
                        // Once the upload reports an id, it is passed under "log_id" to the log
                        // report page.
                        AccountService.getInstance().uploadLogFile { id ->
                            Router.navigateToIdFromView(
                                R.id.logReportFragment,
                                Bundle().apply {
                                    putString("log_id", id)
                                },
                                binding.logReport
                            )
                        }
                    }
                    if (PermissionUtils.isGranted("STORAGE")) {
                        toLogReport()
                    } else {
                        PermissionUtils.permissionGroup("STORAGE")
                            .callback(PermissionCallback(::toLogReport))
                            .request()
                    }
                }
                edit.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    Router.navigateToIdFromView(R.id.userEditFragment, null, binding.edit)
                }
                val userInfo = AccountService.getInstance().userInfo.value
                // A null userInfo or an empty avatar string shows the default head and sets
                // useDefaultAvatar to true. Any other avatar is loaded with a circle crop.
                if (userInfo != null && userInfo.avatar.isNotEmpty()) {
                    useDefaultAvatar = false
                    icon.loadImageWithDefaults(userInfo.avatar) { transform(CircleCrop()) }
                } else {
                    useDefaultAvatar = true
                    icon.setImageResource(R.drawable.icon_default_head)
                }
                name.text = userInfo?.username ?: ""
            } else {
                userLogin.hideGone()
                userUnLogin.showView()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusUtils.unregister(this)
    }

    @BusUtils.Bus(
        tag = "net_state_enable",
        sticky = true
    )
    /**
     * Runs on the "net_state_enable" bus tag. User info is fetched again only when logged in and
     * the default head is showing; otherwise nothing happens.
     */
    fun refreshUserLogin() {
        if (useDefaultAvatar && AccountService.getInstance().isLoggedIn) {
            AccountService.fetchUserInfoIfLoggedIn(AccountService.getInstance())
        }
    }

    override fun onPause() {
        super.onPause()
        // For pages opened with "keyLoginAutoFinish", "keyLoginState" is written into the previous
        // entry's savedStateHandle each time this page pauses, so the caller can read whether
        // login succeeded.
        arguments?.let {
            if (it.getBoolean("keyLoginAutoFinish")) {
                findNavController()
                    .previousBackStackEntry
                    ?.savedStateHandle
                    ?.set("keyLoginState", AccountService.getInstance().isLoggedIn)
            }
        }
    }

    companion object {
        const val defaultState = 0
    }
}
