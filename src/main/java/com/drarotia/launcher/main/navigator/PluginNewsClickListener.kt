/*
 * Changes which plugin panel is selected when the news button is clicked. It stores the choice
 * under key_select_plugin_SHOW and then posts key_update_plugin_show_state.
 */
package com.drarotia.launcher.main.navigator

import android.view.View
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils

class PluginNewsClickListener : View.OnClickListener {
    
    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) {
            return
        }
        // Switches to the news plugin, or dismisses it when it is already selected.
        val current = SPUtils.getInstance().getString("key_select_plugin_SHOW", "plugin_dismiss")
        // For example, plugin_music becomes plugin_news and a further click makes it
        // plugin_dismiss; a missing key reads as plugin_dismiss, so the first click selects news.
        when (current) {
            "plugin_dismiss" -> SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_news")
            "plugin_music" -> SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_news")
            "plugin_news" -> SPUtils.getInstance().put("key_select_plugin_SHOW", "plugin_dismiss")
            else -> SPUtils.getInstance().put("key_select_plugin_SHOW", current)
        }
        BusUtils.post("key_update_plugin_show_state")
    }
    
}
