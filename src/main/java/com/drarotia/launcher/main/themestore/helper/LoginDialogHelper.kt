/*
 * Drives a QR-code login dialog from LiveData. showDialog asks the view model for a login request,
 * or refreshes the state when a request already exists, and builds a fresh dialog sized to the
 * screen orientation. It then observes three streams on the given lifecycle owner: a login-request
 * update loads the QR image and shows the dialog, non-null account login info closes the dialog
 * and reports success, and a false loading state starts a new login request. The dialog reference
 * is shared by these observers and the close button, and it is cleared whenever they dismiss the
 * dialog.
 */
package com.drarotia.launcher.main.themestore.helper

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.LifecycleOwner
import click.ClickGuard
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcherv4.R
import login.LoginCallback
import app.geo.ClickTimestamp
import app.util.ui.dpToPx
import app.util.ui.loadImageWithDefaults
import app.util.ui.showView

class LoginDialogHelper(
    private val context: Context,
    private val loginViewModel: LoginViewModel,
    private val viewLifecycleOwner: LifecycleOwner,
    private val callback: LoginCallback
) {

    /**
     * Replaced on every showDialog call and set to null after a dismissal, so the observers and
     * the close button act only on the latest dialog.
     */
    private var dialog: BaseCenterDialog? = null
    private var qrCodeView: ImageView? = null

    /** Same as [showDialog]: starts the login request and shows the QR dialog once its code arrives. */
    fun initDialog() {
        showDialog()
    }

    /**
     * Each call builds a new dialog but does not show it; the dialog appears only when a request
     * with a non-empty QR URL reaches the loginReqData observer.
     */
    fun showDialog() {
        if (loginViewModel.loginReqData.value == null) {
            loginViewModel.requestLogin()
        } else {
            loginViewModel.fetchState()
        }
        dialog = BaseCenterDialog(context, R.layout.layout_dialog_login)
        val rootView = dialog?.rootView
        val isPortrait = ScreenUtils.isPortrait()
        val rootLayout = rootView?.findViewById<RelativeLayout>(R.id.root_layout)
        val layoutParams: ViewGroup.LayoutParams? = rootLayout?.layoutParams
        if (isPortrait) {
            layoutParams?.width = dpToPx(400, context)
        } else {
            layoutParams?.width = dpToPx(548, context)
        }
        rootLayout?.layoutParams = layoutParams

        qrCodeView = rootView?.findViewById(R.id.qrcode)
        qrCodeView?.let { iv -> iv.showView() }

        rootView?.findViewById<AppCompatImageView>(R.id.qrcode_close)?.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            dialog?.let { dlg ->
                if (dlg.isShowing) {
                    dlg.dismiss()
                    dialog = null
                }
            }
            callback?.close()
        }
        // Outside taps and the back key cannot dismiss the dialog, so the user can leave it only
        // through the close button, which also calls the callback's close.
        dialog?.cancelableOnTouchOutside = false
        dialog?.cancelableOnBack = false
        // Observers an earlier dialog left on this owner go first, so each update is handled once.
        loginViewModel.loginReqData.removeObservers(viewLifecycleOwner)
        AccountService.getInstance().loginInfo.removeObservers(viewLifecycleOwner)
        loginViewModel.loadingData.removeObservers(viewLifecycleOwner)
        // 登录状态监控
        loginViewModel.loginReqData.observe(viewLifecycleOwner) {
            LogUtils.i("LoginDialogHelper---loginQrCodeState=$it")
            if (AccountService.getInstance().isLoggedIn()) return@observe
            // Ignore updates arriving less than 800 ms after the previously accepted one
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - ClickTimestamp.lastTime
            // Worked example: with lastTime 1000 and now 1500, the interval is 500 and the update
            // is dropped; at 1800 the interval is 800 and the update is accepted. An interval of 0
            // or less is not filtered. Any other writer of ClickTimestamp.lastTime also shifts
            // this window.
            if (interval in 1L until 800L) return@observe
            ClickTimestamp.lastTime = currentTimeMillis

            it?.let { reqData ->
                if (StringUtils.isEmpty(reqData.qrcodeUrl)) {
                    return@let
                }
                val isDialogShow = dialog?.isShowing ?: false
                if (isDialogShow) {
                    qrCodeView?.loadImageWithDefaults(reqData.qrcodeUrl)
                } else {
                    qrCodeView?.loadImageWithDefaults(reqData.qrcodeUrl)
                    dialog?.show()
                }
            }
        }
        //登录成功后dialog显示控制
        AccountService.getInstance().loginInfo.observe(viewLifecycleOwner) {
            // onLoginSuccess runs for any non-null login info, even when the dialog was never
            // shown or has already been dismissed.
            it?.let {
                val isDialogShow = dialog?.isShowing ?: false
                if (isDialogShow) {
                    dialog?.dismiss()
                    dialog = null
                }
                callback?.onLoginSuccess()
            }
        }
        loginViewModel.loadingData.observe(viewLifecycleOwner) {
            LogUtils.i("LoginDialogHelper---loginState=$it")
            //如果登录状态变为未登录状态，触发登录请求
            if (!it) {
                loginViewModel.requestLogin()
            }
        }
    }

}
