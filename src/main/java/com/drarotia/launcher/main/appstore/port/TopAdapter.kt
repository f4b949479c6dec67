/*
 * Shows one ranking's apps as rows numbered from 1 in list order, each row a TopHolder whose bound
 * views are filled in onBindViewHolder. The items list can be replaced from outside, and the
 * caller must then notify the adapter itself. Tapping a row builds an AppInfo from that row's item
 * and navigates to the app detail screen with it.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.hideGone
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.showView

class TopAdapter(
    items: List<Sfgj.RankingApp>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Nullable and mutable so the list can be swapped in place; when null, getItemCount returns 0
     * and binding stops early.
     */
    var items: List<Sfgj.RankingApp>? = items

    override fun getItemCount(): Int = items?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TopHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_fragment_top_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates TopHolder.
        holder as TopHolder

        val items = items ?: return
        val item = items[position]
        // Ranks are one-based, so position 0 shows as rank 1 and position 3 as number 4.
        val currentPos = position + 1
         holder.binding.apply {
             icon.loadImageWithDefaults(item.icon)
             // The first three ranks show a medal icon, the others their rank number
             if (currentPos <= 3) {
                 top.showView()
                 num.hideGone()
                 when (currentPos) {
                     1 -> top.setImageResource(R.drawable.icon_appstore_level_1)
                     2 -> top.setImageResource(R.drawable.icon_appstore_level_2)
                     3 -> top.setImageResource(R.drawable.icon_appstore_level_3)
                 }
             } else {
                 num.showView()
                 top.hideGone()
                 num.text = currentPos.toString()
             }
             title.text = item.title
             // The same AppInfo, copying id, title, icon, package name and download URL, feeds
             // both the download control and the detail screen.
             val appInfo = Sfgj.AppInfo.newBuilder()
                 .setId(item.id)
                 .setTitle(item.title)
                 .setIcon(item.icon)
                 .setPackageName(item.packageName)
                 .setDownloadUrl(item.downloadUrl)
                 .build()
             downloader.bindApp(appInfo, false)
             root.setOnClickListener {
                 // Rapid repeated taps are ignored so the detail screen is not opened twice.
                 if (ClickGuard.isFastClick()) return@setOnClickListener
                 Router.navigateToIdFromView(
                     R.id.appDetailFragment, Bundle().apply {
                         // The detail destination receives the app under the key "appInfo".
                         putSerializable("appInfo", appInfo)
                     }, it)
             }
             // Every row except the first shows its divider, so no line appears above the top
             // entry.
             if (position > 0) {
                 line.showView()
             } else {
                 line.hideInvisible()
             }
        }
    }
}
