/*
 * Opens the topic theme screen for this theme's topic, passing the topic id, title and description
 * in a Bundle.
 */
package com.drarotia.launcher.main.themestore.theme

import android.os.Bundle
import android.view.View
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import click.ClickGuard

class TopicClickListener(private val fragment: ThemeDetailFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        // Nothing happens until goodsDetail has loaded.
        fragment.goodsDetail?.let {
            val bundle = Bundle()
            // These key names must match the ones the topic screen reads.
            bundle.putInt("topic_id", it.topicId)
            bundle.putString("topic_title", it.topicTitle)
            bundle.putString("topic_desc", it.topicDescription)
            Router.navigateToIdFromView(R.id.topicThemeFragment, bundle, view)
        }
    }
}
