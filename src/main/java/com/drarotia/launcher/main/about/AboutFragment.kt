/*
 * Fills the about page with the app name and version and wires its buttons. submit opens the
 * upgrade route, and reportLog runs a chain of checks before uploading logs. Taps on the version
 * go to ViewClickListener with dispatch id 0, which counts them in clickCount.
 */
package com.drarotia.launcher.main.about

import android.annotation.SuppressLint
import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAboutBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.common.PermissionCallback

class AboutFragment : BaseFragment() {

    private lateinit var binding: LayoutFragmentAboutBinding

    override fun getLayoutId(): Int = R.layout.layout_fragment_about

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        binding = LayoutFragmentAboutBinding.bind(requireRootView())

        binding.versionName.text = getString(R.string.app_name)
        binding.versionCode.text = "V${AppUtils.getAppVersionName()}"
        binding.submit.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.openRouterFromView(it, "drarotia://launcher/upgrade")
        }
        // Each check returns early: quick repeat taps are ignored, a missing network shows a
        // toast, and a logged-out user is sent to the login route instead of uploading.
        binding.reportLog.setOnClickListener log@{
            if (ClickGuard.isFastClick()) return@log
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort("网络异常,请检查当前网络")
                return@log
            }
            if (!AccountService.getInstance().isLoggedIn()) {
                Router.openRouterFromView(it, "drarotia://launcher/login")
                return@log
            }

            // A local function lets the granted path and the permission callback run the same
            // write, upload and navigate steps; uploadLogFile's log id is passed to
            // logReportFragment under the key log_id.
            fun uploadAction() {
                AppLogService.instance.writeAll()
                AccountService.getInstance().uploadLogFile { logId ->
                    val bundle = Bundle().apply {
                        putString("log_id", logId)
                    }
                    Router.navigateTo(R.id.logReportFragment, bundle, binding.reportLog)
                }
            }

            if (PermissionUtils.isGranted("STORAGE")) uploadAction()
            else PermissionUtils.permissionGroup("STORAGE")
                .callback(PermissionCallback(::uploadAction)).request()
        }

        binding.versionCode.setOnClickListener(ViewClickListener(this, 0))
    }


    /**
     * Shared with ViewClickListener, which increments it; nothing here resets it.
     */
    var clickCount = 0
}
