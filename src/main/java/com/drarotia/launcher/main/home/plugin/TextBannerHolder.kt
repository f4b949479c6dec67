package com.drarotia.launcher.main.home.plugin

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Holds the single text line of a TextBannerAdapter page. */
class TextBannerHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
