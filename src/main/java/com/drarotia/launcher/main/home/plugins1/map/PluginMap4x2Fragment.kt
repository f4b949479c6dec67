/*
 * Shows a 4x2 home map card that adds a search field to the 4x1 card's actions, all routed to
 * AMapCarController. The search icon copies the field into searchText and passes it to search, and
 * the keyboard action goes to a SearchEditorActionListener built with this fragment. The home,
 * company and map-app icons and the card body act as in the 4x1 card, each dropping taps that
 * ClickGuard.isFastClick() flags.
 */
package com.drarotia.launcher.main.home.plugins1.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentPluginMap4x2Binding
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core.AMapCarController

import click.ClickGuard

import app.map.search.SearchEditorActionListener

class PluginMap4x2Fragment : BaseFragment() {

    private val bindingLazy = lazy { LayoutFragmentPluginMap4x2Binding.inflate(layoutInflater) }
    /**
     * Unlike in the 4x1 card, binding is public, so code holding a reference to this fragment can
     * reach its views.
     */
    val binding by bindingLazy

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
            // An empty field gives "", so either branch below calls search with an empty string;
            // text such as "gas" is passed through exactly as typed.
            searchText = binding.searchEd.text.toString()
            if (searchText.isNotEmpty()) {
                AMapCarController.instance.search(searchText)
            } else {
                AMapCarController.instance.search("")
            }
        }
        binding.searchEd.setOnEditorActionListener(
            SearchEditorActionListener(this@PluginMap4x2Fragment)
        )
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
            with(AMapCarController.instance) { context.openMapApp() }
        }
    }

    var searchText = ""
}
