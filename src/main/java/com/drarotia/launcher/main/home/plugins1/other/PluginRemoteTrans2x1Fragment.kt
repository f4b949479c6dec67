/*
 * Builds a 2x1 tile whose root view relays taps. Clicks on the lazily inflated root pass through
 * ClickGuard first, and only those it does not flag reach the inherited pendingCallback; with no
 * callback set, a tap does nothing.
 */
package com.drarotia.launcher.main.home.plugins1.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginRemoteTrans2x1Binding
import com.drarotia.launcherv4.R
import click.ClickGuard

class PluginRemoteTrans2x1Fragment : BaseFragment() {

    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.layout_fragment_plugin_remote_trans2x1, null, false)
            ?: throw NullPointerException("rootView")
        LayoutFragmentPluginRemoteTrans2x1Binding(view as LinearLayout)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * Reading binding here inflates the layout if onCreateView has not already done so, so the
     * listener lands on the same view that the fragment returns.
     */
    override fun initViews() {
        binding.root.setOnClickListener {
            // Ignore rapid repeated clicks
            if (ClickGuard.isFastClick()) return@setOnClickListener
            pendingCallback?.invoke()
        }
    }
}
