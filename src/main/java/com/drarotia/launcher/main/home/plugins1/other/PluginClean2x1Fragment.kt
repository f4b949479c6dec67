/*
 * Shows a tappable 2x1 tile that only forwards clicks. The lazy binding inflates the layout once,
 * onCreateView returns that same root each time, and initViews makes the root call the inherited
 * pendingCallback on taps that pass the click guard.
 */
package com.drarotia.launcher.main.home.plugins1.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginClean2x1Binding
import com.drarotia.launcherv4.R
import click.ClickGuard

class PluginClean2x1Fragment : BaseFragment() {

    /**
     * The layout is inflated without a parent and with attachToRoot false, and the cast fails
     * unless the layout's root element is a LinearLayout.
     */
    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.layout_fragment_plugin_clean2x1, null, false)
            ?: throw NullPointerException("rootView")
        LayoutFragmentPluginClean2x1Binding(view as LinearLayout)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {
        binding.root.setOnClickListener {
            // Ignore rapid repeated clicks
            if (ClickGuard.isFastClick()) return@setOnClickListener
            pendingCallback?.invoke()
        }
    }
}
