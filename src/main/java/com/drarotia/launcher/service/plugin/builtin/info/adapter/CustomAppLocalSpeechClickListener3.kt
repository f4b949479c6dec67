package com.drarotia.launcher.service.plugin.builtin.info.adapter

import android.view.View
import com.drarotia.launcher.router.Router
import click.ClickGuard

 class CustomAppLocalSpeechClickListener3() : View.OnClickListener {
    /**
     * Opens the AI room route unless ClickGuard currently blocks clicks.
     */
    override fun onClick(view: View) {
        if (ClickGuard.isBlocked()) return
        Router.openRouterFromView(view, "drarotia://launcher/ai/room")
    }
}
