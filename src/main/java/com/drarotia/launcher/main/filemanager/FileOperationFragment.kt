/*
 * A dialog fragment with a tappable root and four option rows: copyLy, shearLy, pasteLy and
 * deleteLy. Each handler runs the ClickGuard fast-click check and then only dismisses the dialog.
 * No file action is carried out here.
 */
package com.drarotia.launcher.main.filemanager

import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutFileOperationFragmentBinding
import com.drarotia.launcherv4.R
import click.ClickGuard

class FileOperationFragment : BaseDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.layout_file_operation_fragment
    }

    override fun initViews() {
        // Binding to rootView instead of inflating means the layout from getLayoutId has to be in
        // place before initViews runs.
        val binding = LayoutFileOperationFragmentBinding.bind(rootView)

        // Taps that follow each other too quickly are ignored
        rootView.setOnClickListener {
            // The check comes first, so a tap that is rejected as too fast leaves the dialog open.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            dismiss()
        }

        binding.copyLy.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            dismiss()
        }

        binding.shearLy.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            dismiss()
        }

        binding.pasteLy.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            dismiss()
        }

        binding.deleteLy.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            dismiss()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
