package com.drarotia.launcher.main.appstore.port

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One search history term; the row is the text view itself. */
class HistoryHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
