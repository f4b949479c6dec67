/*
 * Lists package names from the app history service as padded, fixed-height text chips and passes
 * the tapped name to onItemClick. The chip layout params come from FlexboxLayoutManager, so the
 * list expects a flexbox layout.
 */
package com.drarotia.launcher.main.appstore.port

import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcherv4.R

import click.ClickGuard
import app.util.ui.pxForView

class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read once from AppHistoryService when the adapter is built; binding indexes into it and
     * getItemCount uses its size.
     */
    private var items = AppHistoryService.getInstance().pkgNames

    var onItemClick: ((String) -> Unit)? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val context = parent.context
        return HistoryHolder(
            TextView(context).apply textView@{
                setPadding(
                    pxForView(24, this),
                    pxForView(7, this),
                    pxForView(24, this),
                    pxForView(7, this)
                )
                gravity = Gravity.CENTER
                // Each chip's width fits its text, its height is fixed at 36, and the margins
                // space chips to the right and below.
                layoutParams = FlexboxLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, pxForView(36, this)
                ).apply {
                    rightMargin = pxForView(16, this@textView)
                    bottomMargin = pxForView(24, this@textView)
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    background = resources.getDrawable(R.drawable.bg_search_history_item)
                else
                    setBackgroundResource(R.drawable.bg_search_history_item)
            }
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as HistoryHolder).apply {
            // The listener is replaced on every bind, so a recycled chip reports the name it
            // currently shows.
            this.itemView.setOnClickListener {
                // Rapid repeat taps are dropped before the callback runs.
                if (ClickGuard.isFastClick()) return@setOnClickListener
                onItemClick?.invoke(item)
            }
            textView.text = item
        }
    }

    override fun getItemCount(): Int = items.size
}
