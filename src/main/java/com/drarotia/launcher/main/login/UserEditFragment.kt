/*
 * Hosts a web-based QR login page inside a dialog and turns a successful scan into an account
 * login. initViews checks that the layout's views exist and wires taps on the close button and the
 * backdrop to back navigation. It then registers the fragment as the web view's listener and loads
 * the login URL from AccountService. onScanResult passes the scanned code to AccountService.login.
 * While the dialog is resumed, a lock-screen bus event is toggled when UISwitch.lockScreenEnabled
 * is set.
 */
package com.drarotia.launcher.main.login

import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewbinding.ViewBindings
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.main.login.wx.WxQRCodeWebView
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcherv4.R
import click.ClickGuard

class UserEditFragment : BaseDialogFragment(), WxQRCodeWebView.ResultListener {
    override fun getLayoutId(): Int =
        R.layout.layout_fragment_user_edit

    override fun initViews() {
        val view = rootView
        // Every view of the layout must be present; the first missing one is reported
        var missingId = R.id.close
        val close = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close)
        if (close != null) {
            missingId = R.id.qrcode_wv
            val qrcodeWv = ViewBindings.findChildViewById<WxQRCodeWebView>(view, R.id.qrcode_wv)
            if (qrcodeWv != null) {
                missingId = R.id.title
                if (ViewBindings.findChildViewById<TextView>(view, R.id.title) != null) {
                    // The cast assumes the layout root is a FrameLayout; any other root type
                    // throws ClassCastException here.
                    val root = view as FrameLayout
                    close.setOnClickListener {
                        // Taps for which ClickGuard.isFastClick returns true are dropped, so rapid
                        // double taps don't navigate back twice.
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        activity?.onBackPressed()
                    }
                    root.setOnClickListener {
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        activity?.onBackPressed()
                    }
                    qrcodeWv.apply {
                        // The listener is set before loadUrl so callbacks fired during loading
                        // reach this fragment; the setter also replays any QR URL already seen.
                        resultBack = this@UserEditFragment
                        loadUrl(AccountService.getInstance().wechatLoginUrl)
                    }
                    return
                }
            }
        }
        // missingId holds the last ID that was checked, so if close is found but qrcode_wv is not,
        // the message names qrcode_wv.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onScanResult(code: String) {
        // Back navigation runs only when login invokes its callback.
        AccountService.getInstance().login(code) {
            activity?.onBackPressed()
        }
    }

    override fun onQrCodeUrl(url: String) {
    }

    override fun onLoadError() {
    }

    override fun onPause() {
        super.onPause()
        // Resume posts true and pause posts false, so the flag stays true only while this dialog
        // is resumed.
        if (UISwitch.lockScreenEnabled) {
            BusUtils.post("disable_lock_screen", false)
        }
    }

    override fun onResume() {
        super.onResume()
        if (UISwitch.lockScreenEnabled) {
            BusUtils.post("disable_lock_screen", true)
        }
    }

}
