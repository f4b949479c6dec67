/*
 * Cycles the music visualize setting from none to view1 to view2 and back on each click, shows the
 * matching icon, then posts a sticky change_visualize bus event.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import app.util.ui.loadResourceId
import app.files.Mp3FileScanner.Companion.isVisualizeNone
import app.files.Mp3FileScanner.Companion.isVisualizeView1
import app.files.Mp3FileScanner.Companion.setVisualize
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.databinding.LayoutFragmentPluginTheme3LandMusicLyricNormalBinding
import com.drarotia.launcherv4.R
import click.ClickGuard

/** 循环切换音乐可视化模式。 */
class VisualizeClickListener(
    private val binding: LayoutFragmentPluginTheme3LandMusicLyricNormalBinding
) : View.OnClickListener {
    // 切换可视化资源并广播配置变化。
    override fun onClick(v: View) {
        if (ClickGuard.isRepeatClick()) return
        // The if chain both saves the next mode and yields its icon, keeping setting and icon in
        // step; e.g. from visualize_view1 it saves visualize_view2 and shows icon_visualize_view2.
        binding.visualizeIcon.loadResourceId(
            if (isVisualizeNone()) {
                setVisualize("visualize_view1")
                R.drawable.icon_visualize_view1
            } else if (isVisualizeView1()) {
                setVisualize("visualize_view2")
                R.drawable.icon_visualize_view2
            } else {
                // Any other stored value, including visualize_view2, wraps back to visualize_none.
                setVisualize("visualize_none")
                R.drawable.icon_visualize_none
            }
        )
        // Posted after setVisualize so receivers read the new mode; being sticky, it also reaches
        // subscribers that register later.
        BusUtils.postSticky("change_visualize")
    }
}
