/*
 * Runnable that is posted with a delay to hide the loop wallpaper tip text again.
 */
package com.drarotia.launcher.main.wallpaper

import com.drarotia.launcher.databinding.LayoutFragmentWallpaperBinding

import app.util.ui.hideGone

class HideTipTask(private val binding: LayoutFragmentWallpaperBinding) : Runnable {
    override fun run() {
        binding.textLoopWallpaperTip?.hideGone()
    }
}
