/*
 * Displays a 3x1 tile that acts as a single clickable area. A lazily built binding supplies the
 * root view, onCreateView returns it unchanged, and initViews routes taps that pass ClickGuard to
 * pendingCallback.
 */
package com.drarotia.launcher.main.home.plugins1.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginSetting3x1Binding
import com.drarotia.launcherv4.R
import click.ClickGuard

class PluginSetting3x1Fragment : BaseFragment() {

    private val binding by lazy {
        // The elvis branch fires only if inflate yields null, and it raises a NullPointerException
        // with the message rootView instead of failing at the cast.
        val view = layoutInflater.inflate(R.layout.layout_fragment_plugin_setting3x1, null, false)
            ?: throw NullPointerException("rootView")
        LayoutFragmentPluginSetting3x1Binding(view as LinearLayout)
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
