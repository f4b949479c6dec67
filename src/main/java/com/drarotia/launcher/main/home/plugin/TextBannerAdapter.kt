/*
 * Feeds InfoNewsBean items into a text banner, showing each item's content. onCreateHolder builds
 * the TextView in code: full size, 12sp, vertically centred, fixed at two lines with an end
 * ellipsis for longer text. onBindView then only replaces the text. The adapter is constructed
 * with null data.
 */
package com.drarotia.launcher.main.home.plugin

import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import com.drarotia.launcherv4.R
import com.youth.banner.adapter.BannerAdapter

class TextBannerAdapter : BannerAdapter<InfoNewsBean, TextBannerHolder>(null) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): TextBannerHolder {
        val textView = TextView(parent.context)
        textView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.textSize = 12f
        textView.gravity = Gravity.CENTER_VERTICAL
        textView.setLines(2)
        textView.setTextColor(textView.resources.getColor(R.color.Gray05))
        return TextBannerHolder(textView)
    }

    override fun onBindView(holder: TextBannerHolder, data: InfoNewsBean, position: Int, size: Int) {
        holder.textView.text = data.content
    }

}
