/*
 * Shows a dialog with the report ID passed as the "log_id" argument. Tapping either the close
 * button or the root view leaves through the activity's back press, and ClickGuard drops rapid
 * repeat taps.
 */
package com.drarotia.launcher.main.login

import click.ClickGuard
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFragmentReportIdBinding
import com.drarotia.launcherv4.R

class ReportIdFragment:BaseDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_report_id
    }

    override fun initViews() {
        LayoutFragmentReportIdBinding.bind(rootView).run {
            close.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                activity?.onBackPressed()
            }
            root.setOnClickListener {
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                activity?.onBackPressed()
            }
            // A missing argument shows an empty ID after the label.
            reportId.text = "反馈ID："+arguments?.getString("log_id","")
        }
    }
}
