/*
 * Shows the app store's ranking lists as a row of category columns, each with its own numbered app
 * list. After the view binding is set up, the fragment observes the view model's category data and
 * rebuilds every column on each update. Loading starts only when the view model holds no data yet;
 * the load container shows loading, then content once data arrives, or the error state through the
 * request callback. Tapping an app passes its info to the detail page.
 */
package com.drarotia.launcher.main.appstore.top

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreTopBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreTopTypeBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreTopTypeItemBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.hideGone
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import app.util.ui.showView

/**
 * 应用商店榜单
 */
class AppStoreTopFragment : BaseFragment() {
    /**
     * Assigned in linkViews, which must run before the observer or loadData touches it.
     */
    private lateinit var binding: LayoutFragmentAppstoreTopBinding
    /**
     * Scoped to this fragment, so data outlives a recreated view and the null check below can skip
     * reloading.
     */
    private val viewModel: AppStoreTopViewModel by viewModels()

    override fun getLayoutId() = R.layout.layout_fragment_appstore_top

    override fun initViews() {
        linkViews()

        // Every emission clears the container and rebuilds all columns; a null or empty list
        // leaves the content area empty but still shown.
        viewModel.hotTypeAppsData.observe(viewLifecycleOwner) { responseData: List<Sfgj.HotTypeApps>? ->
            binding.loadContainer.showContent()

            val container = binding.content
            container.removeAllViews()

            responseData?.let {
                if (it.isNotEmpty()) {
                    // Left padding is set only when at least one category exists; the other
                    // paddings stay as they were.
                    container.setPadding(15.pxForView(container), container.paddingTop, container.paddingRight, container.paddingBottom)

                    for (typeAppsVo in it) {
                        val typeView = AppStoreTopTypeView(container.context)
                        typeView.binding.titleType.text = typeAppsVo.name

                        // Each category gets its own adapter, filled before notifyDataSetChanged
                        // so the list draws the full app set.
                        val adapter = AppStoreTopTypeView.AppInfoAdapter()
                        typeView.binding.contentType.adapter = adapter
                        val appList = typeAppsVo.appsList
                        adapter.apps.clear()
                        adapter.apps.addAll(appList)
                        adapter.notifyDataSetChanged()

                        // Columns wrap their width and fill the height, with a 12 right margin
                        // between neighbours.
                        val llp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        llp.rightMargin = 12.pxForView(container)
                        container.addView(typeView, llp)
                    }
                }
            }
        }

        // When the view returns and data is already held, the observer above renders it without a
        // new request; the refresh listener and content container are wired only on this
        // first-load path.
        if (viewModel.hotTypeAppsData.value == null) {
            // 设置刷新回调
            binding.loadContainer.setFlushListener {
                loadData()
            }
            // 设置内容
            binding.loadContainer.setContentContainer(binding.contentContainer)

            loadData()
        }
    }


    /**
     * The lambda given to request switches to the error state; the content state comes from the
     * observer.
     */
    private fun loadData() {
        binding.loadContainer.showLoading()
        viewModel.request {
            binding.loadContainer.showError()
        }
    }

    private inline fun linkViews() {
        // Binds to the existing root view instead of inflating a new one.
        binding = LayoutFragmentAppstoreTopBinding.bind(getRootView2())
    }

    /**
     * One category column: a title plus its app list.
     */
    class AppStoreTopTypeView(context: Context) : LinearLayout(context, null) {
        val binding: LayoutFragmentAppstoreTopTypeBinding =
            LayoutFragmentAppstoreTopTypeBinding.inflate(LayoutInflater.from(context), this, true)

        class AppInfoAdapter : RecyclerView.Adapter<AppStoreTopTypeViewHolder>() {
            // Owned by the adapter; callers must notify it after changing the contents.
            val apps = ArrayList<Sfgj.AppInfo>()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppStoreTopTypeViewHolder {
                val binding = LayoutFragmentAppstoreTopTypeItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return AppStoreTopTypeViewHolder(binding)
            }

            override fun onBindViewHolder(holder: AppStoreTopTypeViewHolder, position: Int) {
                // The position is passed on because it decides the rank badge.
                holder.update(apps[position], position)
            }

            override fun getItemCount() = apps.size
        }

        class AppStoreTopTypeViewHolder(val binding: LayoutFragmentAppstoreTopTypeItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun update(app: Sfgj.AppInfo, position: Int) {
                binding.title.text = app.title
                binding.icon.loadImageWithDefaults(app.icon, 8)
                binding.desc.text = app.description
                // The listener is set again on each bind, so it always opens the app currently
                // shown.
                binding.root.setOnClickListener {
                    // 防止重复点击
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    val bundle = Bundle().apply {
                        // The app is stored under the key "appInfo" for the detail page.
                        putSerializable("appInfo", app)
                    }
                    Router.navigate(R.id.appDetailFragment, bundle, it)
                }
                // 前三名显示名次图标，其余显示序号
                when (position) {
                    // Every branch sets both views' visibility because recycled holders keep state
                    // from earlier positions.
                    0 -> {
                        binding.tip.showView()
                        binding.tipText.hideGone()
                        binding.tip.setImageResource(R.drawable.icon_appstore_level_1)
                    }
                    1 -> {
                        binding.tip.showView()
                        binding.tipText.hideGone()
                        binding.tip.setImageResource(R.drawable.icon_appstore_level_2)
                    }
                    2 -> {
                        binding.tip.showView()
                        binding.tipText.hideGone()
                        binding.tip.setImageResource(R.drawable.icon_appstore_level_3)
                    }
                    else -> {
                        binding.tip.hideGone()
                        binding.tipText.showView()
                        // Ranks are one-based, e.g. position 3 shows "4".
                        binding.tipText.text = (position + 1).toString()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Tab index constant, 0, readable without an instance.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
