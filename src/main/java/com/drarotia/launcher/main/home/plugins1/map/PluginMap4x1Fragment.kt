/*
 * Shows a 4x1 home map card and sends its taps to AMapCarController: an empty search, go home, go
 * to the company and open the map app, while a tap on the card body runs pendingCallback. Each
 * handler drops the tap when ClickGuard.isFastClick() returns true.
 */
package com.drarotia.launcher.main.home.plugins1.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginMap4x1Binding
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

import click.ClickGuard

class PluginMap4x1Fragment : BaseFragment() {

    /**
     * lazy keeps one binding per fragment instance, so repeated onCreateView calls return the same
     * root rather than inflating a new one.
     */
    private val bindingLazy = lazy { LayoutFragmentPluginMap4x1Binding.inflate(layoutInflater) }
    private val binding by bindingLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun initViews() {
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            pendingCallback?.invoke()
        }
        //搜索
        binding.ivSearch.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            AMapCarController.instance.search("")
        }
        //回到家
        binding.ivHome.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            AMapCarController.instance.goHome()
        }
        //去公司
        binding.ivBiz.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            AMapCarController.instance.goToCompany()
        }
        //去收藏
        binding.ivCollect.setOnClickListener {
            if (ClickGuard.isFastClick()) {
                return@setOnClickListener
            }
            val context = it.context
            // openMapApp is an extension declared inside AMapCarController, so with() brings the
            // controller in as its receiver to call it on the clicked view's context.
            with(AMapCarController.instance) { context.openMapApp() }
        }
    }
}
