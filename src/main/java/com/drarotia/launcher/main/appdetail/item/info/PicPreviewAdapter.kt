/*
 * Binds each screenshot URL into the banner's image holders and makes any tap on an image close
 * the preview by going back.
 */
package com.drarotia.launcher.main.appdetail.item.info

import android.widget.ImageView
import click.ClickGuard
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import app.util.ui.findActivity
import app.util.ui.loadImageWithDefaults

class PicPreviewAdapter(items: ArrayList<String>) : BannerImageAdapter<String>(items) {

    override fun onBindView(holder: BannerImageHolder?, data: String?, position: Int, size: Int) {
        holder?.itemView?.apply {
            setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // If no activity is found from the context, the tap does nothing.
                context.findActivity()?.onBackPressed()
            }
            // The tap handler is set on any item view, but only ImageView items get the picture.
            if (this is ImageView) {
                loadImageWithDefaults(data, 16)
            }
        }
    }

}
