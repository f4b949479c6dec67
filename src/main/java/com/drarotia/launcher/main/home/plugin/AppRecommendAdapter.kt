/*
 * The banner library asks onCreateHolder for a page view and calls onBindView with each activity
 * list. Each page is a full-size, centre-cropped image view built in code, with no layout
 * inflation. The tap decision is made when the page is tapped, not when it is bound.
 */
package com.drarotia.launcher.main.home.plugin

import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.launch.openApp
import app.util.isPackageInstalled
import app.util.ui.loadImageWithDefaults
import click.ClickGuard
import com.drarotia.launcher.main.home.plugin.bean.AppActivityItem
import com.drarotia.launcher.main.home.plugin.bean.AppActivityList
import com.drarotia.launcher.router.Router
import com.youth.banner.adapter.BannerAdapter

/**
 * Pages of the recommended-apps banner: each activity list is one page showing the banner of its
 * first app. A tap opens the app when it is installed, otherwise its page in the app store.
 */
class AppRecommendAdapter(items: List<AppActivityList>) :
    BannerAdapter<AppActivityList, AppRecommendAdapter.BannerHolder>(items) {

    class BannerHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerHolder {
        val imageView = AppCompatImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            scaleType = ImageView.ScaleType.CENTER_CROP
        }
        return BannerHolder(imageView)
    }

    override fun onBindView(holder: BannerHolder, data: AppActivityList, position: Int, size: Int) {
        // An activity list with no items binds nothing and returns early.
        val item: AppActivityItem = data.list.firstOrNull() ?: return
        holder.imageView.loadImageWithDefaults(item.banner, 12)
        holder.imageView.setOnClickListener {
            // Rapid repeated taps are dropped, so one tap opens a single app or store page.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Installation is checked on every tap, so an app installed after the page was bound
            // opens directly.
            if (item.package_name.isPackageInstalled()) {
                openApp(item.package_name)
            } else {
                Router.openOrPopBackFromView(
                    it,
                    Uri.parse("drarotia://launcher/app").buildUpon()
                        .appendQueryParameter("package_name", item.package_name)
                        .toString()
                )
            }
        }
    }
}
