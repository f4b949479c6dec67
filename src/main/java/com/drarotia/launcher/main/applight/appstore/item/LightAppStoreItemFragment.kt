/*
 * Shows a paged list of light apps for one category and opens the container activity when an item
 * is tapped. The fragment reads the category from its arguments and observes the view model's app
 * list. It copies each emitted list, with the hasMore flag, into the adapter. The adapter asks for
 * the next page when it binds the last item, and the fragment's callback turns that into a guarded
 * page request. The first request runs only when no list has been emitted yet.
 */
package com.drarotia.launcher.main.applight.appstore.item

import android.content.res.Configuration
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import click.ClickGuard
import com.sf.base.LightAppOuterClass
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentLightAppstoreItemItemBinding
import com.drarotia.launcher.main.applight.container.LightAppContainerActivity
import com.drarotia.launcherv4.R
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import app.util.ui.showView

class LightAppStoreItemFragment : BaseFragment() {

    companion object {
        const val defaultValue = 0
    }

    private val viewModel: LightAppItemViewModel by viewModels()


    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_light_appstore_item
    }

    override fun initViews() {
        val binding = LayoutFragmentLightAppstoreItemBinding.bind(getRootView())
        val lightAdapter = LightAppAdapter()
        binding.content.adapter = lightAdapter
        // Orientation is read once here, and the decoration below keeps this value for as long as
        // this view lives.
        val isPortrait = if (binding.content.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) true else false
        binding.content.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Portrait gives 15 on each side and 26 above and below. Landscape gives 10 on
                    // each side and 50 below, and leaves the top as super set it.
                    if (isPortrait) {
                        outRect.left = 15.pxForView(binding.content)
                        outRect.right = 15.pxForView(binding.content)
                        outRect.top = 26.pxForView(binding.content)
                        outRect.bottom = 26.pxForView(binding.content)
                    } else {
                        outRect.left = 10.pxForView(binding.content)
                        outRect.right = 10.pxForView(binding.content)
                        outRect.bottom = 50.pxForView(binding.content)
                    }

                }
            }
        )
        // A missing argument falls back to an empty category.
        viewModel.category =  arguments?.getString("key_type") ?: ""
        // Each emission replaces the whole adapter list. hasMore is read from the view model at
        // that moment, not stored with the list.
        viewModel.appsObservable.observe(viewLifecycleOwner) {
            lightAdapter.apply {
                this.hasMore = viewModel.hasMore
                this.apps.clear()
                this.apps.addAll(it)
                this.notifyDataSetChanged()
            }
        }

        // The loading check keeps repeated binds of the last item from requesting again. page is
        // advanced before request(), so request() sees the next page number.
        lightAdapter.onLoadMore = {
            if (!viewModel.loading) {
                viewModel.page++
                viewModel.loading = true
                viewModel.request()
            }
        }

        // 最初的加载
        if (viewModel.appsObservable.value == null) {
            // When the view is recreated while the same view model already holds a list, this
            // block is skipped and the observer redelivers the existing list instead.
            viewModel.loading = true
            viewModel.request()
        }

    }

    class LightAppAdapter: RecyclerView.Adapter<LightAppStoreViewHolder>()  {
        val apps: ArrayList<LightAppOuterClass.LightApp> = ArrayList()
        var hasMore = true
        var onLoadMore: (() -> Unit)? = null
        override fun getItemCount(): Int {
            return apps.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LightAppStoreViewHolder {
            return LightAppStoreViewHolder(LayoutFragmentLightAppstoreItemItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: LightAppStoreViewHolder, position: Int) {
            val binding = holder.binding
            val app = apps[position]
            // 图标和名称都为空时隐藏该项
            if (app.icon.isEmpty() && app.name.isEmpty()) {
                // The item stays in the list, so positions and the load-more trigger below are
                // unchanged.
                binding.root.hideInvisible()
            } else {
                binding.root.showView()
            }
            binding.root.setOnClickListener {
                // 防止快速重复点击
                if (ClickGuard.isFastClick()) {
                    return@setOnClickListener
                }
                LightAppContainerActivity.start(it.context, app, "light_appstore_item")
            }
            binding.icon.loadImageWithDefaults(app.icon)
            binding.name.text = app.name
            // With 20 apps, binding position 19 fires onLoadMore. With an empty list nothing is
            // bound, so no load fires from here.
            if (hasMore && position >= apps.size - 1) {
                onLoadMore?.invoke()
            }
        }
    }

    class LightAppStoreViewHolder(val binding: LayoutFragmentLightAppstoreItemItemBinding): RecyclerView.ViewHolder(binding.root)
}
