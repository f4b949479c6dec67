/*
 * Binds a mixed list of recommendation and app-info records into rows of one layout. A
 * recommendation is first copied into an app-info object, so both kinds share the same score,
 * download and tap handling. Tapping a row opens the detail screen with that object. Binding the
 * last row can ask the owner for more items when paging is enabled.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import click.ClickGuard
import com.blankj.utilcode.util.ConvertUtils
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.showView

class RecommendItemAdapter(var apps: List<Any>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Fires on every bind of the last row while loadMoreEnabled is true, so the owner must ignore
     * calls made while a load is already running.
     */
    var onLoadMore: (() -> Unit)? = null
    var loadMoreEnabled = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.layout_app_item_recommend, parent, false)
        return RecommendItemHolder(itemView)
    }

    override fun getItemCount(): Int {
        return apps.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RecommendItemHolder
        val app = apps[position]
        if (app is Sfgj.AppRecommend) {
            // Only the fields copied here reach the detail screen, the score widget and the
            // download button; other recommendation fields are dropped.
            val appInfo = Sfgj.AppInfo.newBuilder()
                .setReview(app.review)
                .setId(app.id)
                .setTitle(app.title)
                .setIcon(app.icon)
                .setPackageName(app.packageName)
                .setVersionCode(app.versionCode)
                .setVersionName(app.versionName)
                .setFileSize(app.fileSize)
                .setDownloadUrl(app.downloadUrl)
                .build()
            // The listener is set again on every bind, so a recycled holder always opens the item
            // it currently shows.
            holder.binding.root.setOnClickListener {
                // Ignore repeated fast taps
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                Router.navigateToIdFromView(
                    R.id.appDetailFragment,
                    Bundle().apply {
                        // The built object is serialized into the bundle under the key appInfo and
                        // passed along with the tapped view.
                        putSerializable("appInfo", appInfo)
                    },
                    it
                )
            }

            holder.binding.appIcon.loadImageWithDefaults(app.icon, 8)
            holder.binding.appName.text = app.title

            holder.binding.score.updateScore(appInfo)
            // Shows the version name followed by the download count.
            holder.binding.appVersionDownload.text = "版本：${app.versionName} | ${app.downloadsValue}次下载"
            // Precision 1 gives one decimal place, e.g. a fileSize of 1536 bytes shows as 1.5KB.
            holder.binding.appPackageSize.text =
                ConvertUtils.byte2FitMemorySize(app.fileSize, 1)
            holder.binding.appDownload.bindApp(appInfo, true)
        } else if (app is Sfgj.AppInfo) {
            holder.binding.root.setOnClickListener {
                // Ignore repeated fast taps
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                Router.navigateToIdFromView(
                    R.id.appDetailFragment,
                    Bundle().apply {
                        putSerializable("appInfo", app)
                    },
                    it
                )
            }
            holder.binding.appIcon.loadImageWithDefaults(app.icon, 8)
            holder.binding.appName.text = app.title
            holder.binding.score.updateScore(app)
            holder.binding.appVersionDownload.text = "版本：${app.versionName} | ${app.downloadsValue}次下载"
            holder.binding.appPackageSize.text =
                ConvertUtils.byte2FitMemorySize(app.fileSize, 1)
            holder.binding.appDownload.bindApp(app, true)
        }

        if (loadMoreEnabled) {
            // With 10 items, binding position 9 (9 >= 9) calls onLoadMore, and scrolling back to
            // that row calls it again.
            if (position >= apps.size - 1) {
                onLoadMore?.invoke()
            }
        }

        // Row 0 hides its line and every later row shows it, so a separator appears only between
        // rows.
        val line = position > 0
        holder.binding.line.apply {
            if (line) showView() else hideInvisible()
        }
    }
}
