/*
 * Steps the global visualizer setting kept by Mp3FileScanner through none, view1 and view2 in
 * turn, shows the matching icon on the binding, then posts a sticky "change_visualize" bus event
 * that later subscribers also receive.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.land

import android.view.View
import app.files.Mp3FileScanner
import app.util.ui.loadResourceId
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.databinding.LayoutFragmentPluginLandMusicLyricNormalBinding
import com.drarotia.launcherv4.R
import click.ClickGuard

internal class LandMusicLyricClick5(
    private val binding: LayoutFragmentPluginLandMusicLyricNormalBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (ClickGuard.isFastClick()) return
        // Cycle to the next visualizer style and show its icon
        val resId = if (Mp3FileScanner.isVisualizeNone()) {
            Mp3FileScanner.setVisualize("visualize_view1")
            R.drawable.icon_visualize_view1
        } else if (Mp3FileScanner.isVisualizeView1()) {
            Mp3FileScanner.setVisualize("visualize_view2")
            R.drawable.icon_visualize_view2
        } else {
            Mp3FileScanner.setVisualize("visualize_none")
            R.drawable.icon_visualize_none
        }
        binding.icon.loadResourceId(resId)
        // The event is posted after setVisualize, so receivers already read the new style.
        BusUtils.postSticky("change_visualize")
    }
}
