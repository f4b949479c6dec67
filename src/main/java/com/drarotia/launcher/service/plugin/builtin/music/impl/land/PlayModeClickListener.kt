/*
 * Sends a play-mode media control on click, picking the code from the clicked view's selected
 * state and skipping repeat clicks.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import com.drarotia.launcher.service.plugin.builtin.music.impl.qq.core.QQMusicCarController
import click.ClickGuard

/** 根据当前选中态发送媒体控制指令 1 或 0。 */
class PlayModeClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        if (ClickGuard.isRepeatClick()) return

        // A selected view sends 1 and an unselected one sends 0; the selected state itself is not
        // changed here.
        if (v.isSelected) {
            QQMusicCarController.instance.sendMediaControl(1)
        } else {
            QQMusicCarController.instance.sendMediaControl(0)
        }
    }
}
