/*
 * Shows a grid of apps related to the app passed under the "appInfo" argument, and opens a new
 * detail page when one is tapped. initViews binds the layout, sets spacing by screen orientation
 * and attaches RelativeAdapter. It then observes the view model's list and copies each emission
 * into the adapter. The list is fetched only while the view model holds no value yet. The fetch
 * runs in viewModelScope, so the list it fills outlives the fragment's view.
 */
package com.drarotia.launcher.main.appdetail.item.relative

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView

import api.AppApi

import click.ClickGuard

import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppdetailRelativeBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppdetailRelativeItemBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R

import kotlinx.coroutines.launch

import app.network.NetworkClients.RetrofitFactory
import app.theme3.getResultValue
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView

class AppDetailRelativeFragment : BaseFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val viewModel by viewModels<AppDetailRelativeViewModel>()

    private lateinit var binding: LayoutFragmentAppdetailRelativeBinding

    private var isLandscape = false

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_appdetail_relative

    override fun initViews() {
        rootView2.let {
            binding = LayoutFragmentAppdetailRelativeBinding.bind(it)
        }

        // Read once per view creation; the item decoration below reads this field on every layout
        // pass.
        isLandscape = ScreenUtils.isLandscape()
        // A missing or mistyped argument leaves appInfo null, and the id below then falls back to
        // an empty string.
        val appInfo = arguments?.getSerializable("appInfo") as? Sfgj.AppInfo

        val adapter = RelativeAdapter()
        val grid = binding.relative

        // In landscape, start and end padding are both 65 and top padding is 24, while the
        // existing bottom padding is kept.
        if (isLandscape) {
            val start = pxForView(65, grid)
            val end = pxForView(65, grid)
            grid.setPadding(start, pxForView(24, grid), end, grid.paddingBottom)
        }
        // In landscape each item gets 18 on both sides and 32 below; in portrait it gets only 23
        // above.
        grid.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                if (isLandscape) {
                    outRect.left = pxForView(18, grid)
                    outRect.right = pxForView(18, grid)
                    outRect.bottom = pxForView(32, grid)
                } else {
                    outRect.top = pxForView(23, grid)
                }
            }
        })

        grid.adapter = adapter

        // Must be set before the request below, which reads appId from the view model.
        viewModel.appId = appInfo?.id ?: ""
        // Each emission replaces the whole adapter list, and a null emission empties the grid.
        viewModel.apps.observe(viewLifecycleOwner) { appList ->
            adapter.apps.clear()
            adapter.apps.addAll(appList ?: arrayListOf())
            adapter.notifyDataSetChanged()
        }
        // A retained view model that already holds a list skips the request, so the grid refills
        // without a second call, for example after rotation.
        if (viewModel.apps.value == null) {
            viewModel.viewModelScope.launch {
                val result = RetrofitFactory.createPlainService(AppApi::class.java)
                    .getRelatedApps(viewModel.appId)
                // A null result sets the value to null, which the observer shows as an empty grid.
                val dataSource = result.getResultValue() as Sfgj.AppInfoList?
                viewModel.mutableApps.value = dataSource?.appsList
            }
        }
    }


    class AppDetailRelativeViewHolder(val binding: LayoutFragmentAppdetailRelativeItemBinding)
        : RecyclerView.ViewHolder(binding.root)

    class RelativeAdapter : RecyclerView.Adapter<AppDetailRelativeViewHolder>() {

        /**
         * Filled only by the fragment's observer, which clears it and then notifies the adapter.
         */
        val apps = arrayListOf<Sfgj.AppInfo>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppDetailRelativeViewHolder {
            val binding = LayoutFragmentAppdetailRelativeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AppDetailRelativeViewHolder(binding)
        }

        override fun getItemCount(): Int = apps.size

        override fun onBindViewHolder(holder: AppDetailRelativeViewHolder, position: Int) {
            val app = apps[position]
            val binding = holder.binding
            binding.icon.loadImageWithDefaults(app.icon, corner = 10)
            binding.title.text = app.title
            // Navigates to the same detail destination with the tapped app, under the same
            // "appInfo" key that initViews reads.
            binding.root.setOnClickListener {
                // Ignore taps that come too quickly after the previous one
                if (ClickGuard.isFastClick()) return@setOnClickListener
                Router.navigateToIdFromView(
                    R.id.appDetailFragment,
                    Bundle().apply {
                        putSerializable("appInfo", app)
                    },
                    it
                )
            }
        }

    }
}
