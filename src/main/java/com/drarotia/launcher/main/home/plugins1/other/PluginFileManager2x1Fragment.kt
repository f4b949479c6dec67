/*
 * Presents a 2x1 tile that forwards clicks and holds no other state. Its view comes from a lazily
 * created binding, onCreateView reuses that one root, and initViews attaches a listener that calls
 * pendingCallback when it is set.
 */
package com.drarotia.launcher.main.home.plugins1.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginFileManager2x1Binding
import com.drarotia.launcherv4.R
import click.ClickGuard

class PluginFileManager2x1Fragment : BaseFragment() {

    private val binding by lazy {
        val view = layoutInflater.inflate(R.layout.layout_fragment_plugin_file_manager2x1, null, false)
            ?: throw NullPointerException("rootView")
        LayoutFragmentPluginFileManager2x1Binding(view as LinearLayout)
    }

    /**
     * The inflater and container arguments go unused, and because binding is lazy, every call
     * returns the same view instance.
     */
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
