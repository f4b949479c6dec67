package com.drarotia.launcher.main.themestore

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表适配器视图持有者
 */
class TopicItemHolder constructor(itemView: TextView) : RecyclerView.ViewHolder(itemView) {

    /**
     * 标题
     */
    val titleView: TextView = itemView
}
