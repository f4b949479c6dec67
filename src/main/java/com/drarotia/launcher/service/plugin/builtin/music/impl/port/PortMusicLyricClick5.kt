/*
 * Click listener that steps the stored visualizer style on to the next one and loads the matching
 * icon into the binding. It then posts a sticky change_visualize event, so bus subscribers can
 * react, including ones registered later. Fast clicks caught by ClickGuard change nothing.
 */
package com.drarotia.launcher.service.plugin.builtin.music.impl.port

import android.view.View
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.databinding.LayoutFragmentPluginPortMusicLyricNormalBinding
import com.drarotia.launcherv4.R
import app.util.ui.loadResourceId
import app.files.Mp3FileScanner

    internal class PortMusicLyricClick5(
        val binding: LayoutFragmentPluginPortMusicLyricNormalBinding,
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (ClickGuard.isFastClick()) return
            // Cycle to the next visualizer style and show its icon
            binding.icon.loadResourceId(when {
                Mp3FileScanner.isVisualizeNone() -> {
                    Mp3FileScanner.setVisualize("visualize_view1")
                    R.drawable.icon_visualize_view1
                }
                Mp3FileScanner.isVisualizeView1() -> {
                    Mp3FileScanner.setVisualize("visualize_view2")
                    R.drawable.icon_visualize_view2
                }
                else -> {
                    Mp3FileScanner.setVisualize("visualize_none")
                    R.drawable.icon_visualize_none
                }
            })
            BusUtils.postSticky("change_visualize")
        }
    }
