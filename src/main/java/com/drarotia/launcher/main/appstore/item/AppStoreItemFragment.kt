/*
 * Shows one category of app store entries in a RecyclerView and loads further pages as the user
 * scrolls to the end. The fragment takes the category from its arguments, sets the view model's
 * category and filter, and observes its LiveData, replacing the adapter's whole list on each
 * emission. In portrait it builds three filter tabs, and selecting one resets paging to page 1 and
 * requests again. In landscape it requests at once with no filter and spaces items with a
 * decoration. The adapter calls loadMoreListener when its last row binds, and the fragment bumps
 * the page only while no request is in flight.
 */
package com.drarotia.launcher.main.appstore.item

import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentAppstoreItemItemBinding
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.util.ui.dpToPx
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.pxForView
import app.util.ui.showView

class AppStoreItemFragment : BaseFragment() {

    lateinit var binding: LayoutFragmentAppstoreItemBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_appstore_item
    }

    private val viewModel: AppStoreItemViewModel by viewModels()
    private val adapter = AppItemAdapter()

    /**
     * Order matters: selectTab maps index 0, 1, 2 to typeHot, typeNew, typeReview.
     */
    private val tabTitles = arrayOf("热门", "最新", "评分")

    /**
     * Starts at 0, so the first portrait layout selects the hot tab.
     */
    var selectedTab = 0
    var selectedTabView: View? = null

    var isPortrait = false

    private val typeHot = "hot"
    private val typeNew = "new"
    private val typeReview = "review"

    override fun initViews() {
        binding = LayoutFragmentAppstoreItemBinding.bind(rootView)
        val category = arguments?.getString("type") ?: ""
        viewModel.category = category

        isPortrait = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
        // Portrait starts with the hot filter to match tab 0, while landscape has no tabs and
        // sends no filter.
        viewModel.appFilter = if (isPortrait) typeHot else null

        binding.content.adapter = adapter
        if (!isPortrait) {
            binding.content.setPadding(
                dpToPx(6, binding.content.context),
                binding.content.paddingTop,
                dpToPx(12, binding.content.context),
                binding.content.paddingBottom
            )
            binding.content.addItemDecoration(object : RecyclerView.ItemDecoration() {

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    outRect.left = dpToPx(6, parent.context)
                    outRect.right = dpToPx(6, parent.context)
                    // Rows assume three items each: positions 0–2 form row 0 and get no top
                    // offset, while position 3 is row 1 and gets 6dp on top. A NO_POSITION of -1
                    // also divides to row 0.
                    val row = parent.getChildAdapterPosition(view) / 3
                    if (row > 0) {
                        outRect.top = dpToPx(6, parent.context)
                    }
                    outRect.bottom = dpToPx(6, parent.context)
                }
            })
        }
        // The list is replaced, not appended to, so every page to be shown must be in the emitted
        // value, and a null value shows an empty list.
        viewModel.appInfosLiveData.observe(viewLifecycleOwner) {
            binding.loadContainer.showContent()
            binding.loading.hide()

            val data = it ?: arrayListOf()
            val hasMore = viewModel.hasMore
            adapter.items.clear()
            adapter.items.addAll(data)
            adapter.hasMore = hasMore
            adapter.notifyDataSetChanged()
        }
        // The isLoading check stops repeated binds of the last row from advancing the page twice
        // while one request is pending.
        adapter.loadMoreListener = {
            if (!viewModel.isLoading) {
                viewModel.page++
                viewModel.isLoading = true
                viewModel.request()
            }
        }
        binding.loading.show()

        // The retry and first-page error handlers are set only when the view model has no data
        // yet, so a view recreated over existing data does not get them.
        if (viewModel.appInfosLiveData.value == null) {
            binding.loadContainer.run {
                // Retry clears appInfos and restarts from page 1 before requesting.
                setFlushListener {
                    binding.loadContainer.showLoading()
                    viewModel.appInfos.value = null
                    viewModel.page = 1
                    viewModel.isLoading = true
                    viewModel.request()
                }
                setContentContainer(binding.contentContainer)
            }
            viewModel.onFirstPageFailed = {
                binding.loadContainer.showError()
            }
        }
        if (isPortrait) {
            // binding.menu is nullable, and when it is null no tabs are built and nothing is
            // requested from this branch.
            binding.menu?.let { layout ->
                tabTitles.forEachIndexed { index, title ->
                    layout.addView(TextView(context).also {
                        it.setOnClickListener { view ->
                            if (ClickGuard.isFastClick()) return@setOnClickListener
                            selectTab(index, it)
                        }
                        it.setPadding(24.pxForView(it), 0, 24.pxForView(it), 0)
                        // -2 is WRAP_CONTENT for the width, and the height is 32 converted through
                        // pxForView.
                        val lp = LinearLayout.LayoutParams(
                            -2,
                            32.pxForView(it)
                        )
                        lp.leftMargin = 16.pxForView(it)
                        it.layoutParams = lp
                        it.setBackgroundResource(R.drawable.bg_app_manager_button)
                        it.setTextColor(
                            it.resources.getColorStateList(
                                R.color.selector_app_manager_tab_text_color
                            )
                        )
                        it.textSize = 16f
                        it.text = title
                        it.gravity = Gravity.CENTER
                    })
                }
                // Select the current tab once the tabs have been added
                layout.post {
                    // In portrait this call makes the first request, because the new tab is not
                    // yet selected and so selectTab does not return early.
                    selectTab(selectedTab, layout.getChildAt(selectedTab))
                }
            }
        } else {
            // Landscape has no tabs, so the first page is requested directly.
            binding.loadContainer.showLoading()
            viewModel.appInfos.value = null
            viewModel.page = 1
            viewModel.isLoading = true
            viewModel.request()
        }
    }

    /**
     * Tapping the tab that is already selected returns early without reloading. Otherwise the
     * selected flag moves to the new view, the index becomes a filter (any other index gives
     * null), and paging restarts at page 1.
     */
    fun selectTab(index: Int, view: View) {
        if (view.isSelected) {
            return
        }
        selectedTab = index
        selectedTabView?.isSelected = false
        view.isSelected = true
        selectedTabView = view
        viewModel.appFilter = when (index) {
            0 -> typeHot
            1 -> typeNew
            2 -> typeReview
            else -> null
        }
        viewModel.appInfos.value = null
        viewModel.page = 1
        viewModel.isLoading = true
        viewModel.request()
    }

    class AppItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The fragment's observer fills these fields and the fragment's load-more listener reads
         * them.
         */
        val items = mutableListOf<Sfgj.AppInfo>()
        var hasMore = true

        var loadMoreListener: (() -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The row is inflated without a parent, so layout params are set here to fill the
            // width.
            val binding = LayoutFragmentAppstoreItemItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
            binding.root.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT
            )
            return AppStoreItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val currentHolder = holder as AppStoreItemViewHolder
            val item = items[position]

            currentHolder.binding.run {
                // Screenshots are preloaded into Glide's caches with DiskCacheStrategy.ALL while
                // the row binds, without being shown here.
                item.screenshotsList?.forEach {
                    Glide.with(icon)
                        .load(it)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .preload()
                }
                icon.loadImageWithDefaults(item.icon, corner = 12)
                title.text = item.title ?: ""
                version.text =
                    root.context.getString(
                        R.string.appstore_version_tip,
                        item.versionName ?: ""
                    )
                // File size is formatted with one decimal place.
                size.text = ConvertUtils.byte2FitMemorySize(item.fileSize, 1)
                download.bindApp(item, true)
                root.setOnClickListener {
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    val bundle = Bundle().apply {
                        putSerializable("appInfo", item)
                    }
                    Router.navigateToIdFromView(R.id.appDetailFragment, bundle, it)
                }
            }

            // Binding the last row triggers loading: with 20 items, position 19 fires the
            // listener. An empty list binds no rows and never fires it.
            if (hasMore && position >= items.size - 1) {
                loadMoreListener?.invoke()
            }

            // Only the first row hides its divider, through hideInvisible, and every later row
            // shows it.
            if (position > 0) {
                holder.binding.line?.showView()
            } else {
                holder.binding.line?.hideInvisible()
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    /**
     * The holder only exposes the binding, which onBindViewHolder reaches through a cast.
     */
    class AppStoreItemViewHolder(val binding: LayoutFragmentAppstoreItemItemBinding) :
        RecyclerView.ViewHolder(binding.root)
        
}
