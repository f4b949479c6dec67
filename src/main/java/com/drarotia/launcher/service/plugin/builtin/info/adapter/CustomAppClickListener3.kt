/*
 * Hands a tap to CustomAppViewHolder.postPressEvent with its holder and bean, after returning
 * early whenever ClickGuard reports the tap blocked.
 */
package com.drarotia.launcher.service.plugin.builtin.info.adapter

import android.view.View
import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean
import click.ClickGuard

class CustomAppClickListener3(
    private val holder: CustomAppViewHolder,
    private val bean: InfoNewsBean,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (ClickGuard.isBlocked()) return
        CustomAppViewHolder.postPressEvent(holder, bean)
    }
}
