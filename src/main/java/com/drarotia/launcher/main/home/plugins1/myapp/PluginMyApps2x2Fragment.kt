/*
 * Shows a tile whose localApp view, when its handleClick callback fires, first hides the
 * LanriViaWindow instance and then navigates to the plugin app folder destination.
 */
package com.drarotia.launcher.main.home.plugins1.myapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginMyapp2x2Binding
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.lanrivia.LanriViaWindow
import com.drarotia.launcherv4.R

class PluginMyApps2x2Fragment(private val titleName: String = "") : BaseFragment() {

    private val binding by lazy { LayoutFragmentPluginMyapp2x2Binding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {
        binding.localApp.handleClick = {
            // 在进入本地App文件夹界面前先隐藏Lyric
            LanriViaWindow.instance.hide()

            Router.navigateToIdFromView(
                R.id.pluginAppFolderFragment,
                Bundle().apply { putString("plugin_name", titleName) },
                binding.localApp
            )
        }
    }

}
