/*
 * Shows screenshots full screen in a banner, reading "picList" and "previewPosition" from the
 * arguments set by the info fragment. Tapping the background goes back.
 */
package com.drarotia.launcher.main.appdetail.item.info

import click.ClickGuard
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutDialogDetailPicPrewviewBinding
import com.drarotia.launcherv4.R

class AppDetailPicPreviewDialog : BaseDialogFragment() {

    override fun getLayoutId() = R.layout.layout_dialog_detail_pic_prewview

    override fun initViews() {
        val binding = LayoutDialogDetailPicPrewviewBinding.bind(rootView)

        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            activity?.onBackPressed()
        }

        arguments?.let {
            // Without a picList the banner gets no adapter and stays empty.
            it.getStringArrayList("picList")?.let { list ->
                binding.banner.setAdapter(PicPreviewAdapter(list))

                val previewIndex = it.getInt("previewPosition", 0).also { position ->
                    LogUtils.d("previewIndex___$position")
                }
                // Adds 1 to turn the list position into the banner's item index, without
                // animation. For example, tapped screenshot 2 becomes item 3.
                binding.banner.setCurrentItem(previewIndex + 1, false)
            }
        }
    }
}
