/*
 * Binds app recommendations to banner pages that show a banner image, icon, title and a download
 * button. Each bind copies the recommendation into a Sfgj.AppInfo. That same object is given to
 * the download button and passed under "appInfo" to the app detail screen when the banner image is
 * tapped.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.databinding.LayoutAppStoreBannerBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import com.youth.banner.adapter.BannerAdapter

import click.ClickGuard
import app.util.ui.loadImageWithDefaults

class RecommendBannerAdapter(bannerItems: List<Sfgj.AppRecommend>) :
    BannerAdapter<Sfgj.AppRecommend, RecommendBannerHolder>(bannerItems) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecommendBannerHolder {
        val binding = LayoutAppStoreBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return RecommendBannerHolder(binding)
    }

    override fun onBindView(
        holder: RecommendBannerHolder,
        data: Sfgj.AppRecommend,
        position: Int,
        size: Int
    ) {
        val item = data
        holder.binding.apply {
            // The banner image gets an extra argument of 20 that the icon load below does not get.
            bannerImage.loadImageWithDefaults(item.banner, 20)
            appIcon.loadImageWithDefaults(item.icon)
            appName.text = item.title
            // The download button is set to download immediately, and its progress bar is given
            // the banner's own drawable.
            appDownload.immediateDownload = true
            appDownload.binding.progressBar.progressDrawable =
                appDownload.resources.getDrawable(R.drawable.shape_app_banner_download_bg)
            // Only the listed fields are copied from the recommendation; any other AppInfo field
            // keeps its builder default.
            val appInfo = Sfgj.AppInfo.newBuilder()
                .setReview(item.review)
                .setId(item.id)
                .setTitle(item.title)
                .setIcon(item.icon)
                .setPackageName(item.packageName)
                .setVersionCode(item.versionCode)
                .setVersionName(item.versionName)
                .setFileSize(item.fileSize)
                .setDownloadUrl(item.downloadUrl)
                .build()
            appDownload.bindApp(appInfo, true)
            // Binding sets a new listener each time, so a reused holder opens details for the item
            // it currently shows. Fast repeat taps are ignored before navigation.
            bannerImage.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                Router.navigateToIdFromView(
                    R.id.appDetailFragment,
                    Bundle().apply {
                        putSerializable("appInfo", appInfo)
                    },
                    it
                )
            }
        }
    }
}
