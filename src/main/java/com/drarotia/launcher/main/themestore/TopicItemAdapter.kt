/*
 * Turns a fixed list of topics into text items built in code, one TextView per topic. Tapping an
 * item opens the topic wallpaper page with that topic's description, title and id.
 */
package com.drarotia.launcher.main.themestore

import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.Theme
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.pxForView
import app.util.ui.scaleFloat
import app.util.ui.scaleForView

/**
 * 主题列表适配器
 */
class TopicItemAdapter(
    private val topics: List<Theme.Topic>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return topics.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as TopicItemHolder).run {
            if (itemCount > position) {
                topics[position].run {
                    titleView.text = title
                    titleView.setOnClickListener {
                        if (ClickGuard.isFastClick()) return@setOnClickListener

                        // The listener is replaced on each bind, so a recycled view always opens
                        // the topic it currently shows.
                        Router.navigateToId(it.context, R.id.topicWallpaperFragment, Bundle().apply {
                            putString("keyTopicDesc", this@run.description)
                            putString("keyTopicTitle", this@run.title)
                            putInt("keyTopicId", this@run.id)
                        })
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val tv = TextView(parent.context).apply {
            // -2 is WRAP_CONTENT for both width and height. The margin, padding and minimum height
            // are scaled for this view rather than set as fixed pixels.
            layoutParams = RecyclerView.LayoutParams(-2, -2).also { it.rightMargin = 12.pxForView(this) }
            setPadding(16.pxForView(this@apply), 5.pxForView(this@apply), 16.pxForView(this@apply), 5.pxForView(this@apply))
            minHeight = 32.scaleForView(this@apply)
            setTextColor(resources.getColor(R.color.Title05))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f.scaleFloat())
            setBackgroundResource(R.drawable.shape_stroke_t5r24)
        }
        return TopicItemHolder(tv)
    }
}
