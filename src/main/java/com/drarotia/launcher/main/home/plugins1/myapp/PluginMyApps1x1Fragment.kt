/*
 * Shows a small home tile whose lazily inflated view opens the local app route when tapped, unless
 * ClickGuard reports a fast click.
 */
package com.drarotia.launcher.main.home.plugins1.myapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginMyapp1x1Binding
import com.drarotia.launcher.router.Router
import click.ClickGuard

class PluginMyApps1x1Fragment : BaseFragment() {

    /**
     * Lazy, so every onCreateView call on this fragment instance returns the same root view.
     */
    private val binding by lazy { LayoutFragmentPluginMyapp1x1Binding.inflate(layoutInflater) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun initViews() {
        binding.localApp.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.openOrPopBackFromView(it, "drarotia://launcher/app/local")
        }
    }
}
