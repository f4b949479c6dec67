/*
 * Navigates from the clicked view to the plugin app selection screen, tagging the request with a
 * music key type.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.os.Bundle
import android.view.View
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import click.ClickGuard

/** 点击按钮跳入 app 选择。 */
class AppSelectClickListener : View.OnClickListener {
    // 跳转到插件应用选择页面。
    override fun onClick(v: View) {
        // Repeat clicks flagged by ClickGuard are dropped before any navigation happens.
        if (ClickGuard.isRepeatClick()) return
        Router.navigateToIdFromView(R.id.pluginAppSelectFragment, Bundle().apply { putString("key_type", "music") }, v)
    }
}
