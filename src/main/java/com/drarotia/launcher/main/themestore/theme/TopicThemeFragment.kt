/*
 * Shows the themes of one topic in a three-column grid. initViews reads the topic id, title and
 * description from the fragment arguments, connects the adapter to the view model and requests the
 * first page. Each themeGoodsLiveData emission replaces the adapter's whole list, and each
 * totalCount emission updates the header count. When the last row is bound while hasMore is set,
 * onLoadMore raises the view model's page and requests again unless a load is already running.
 * Loading, error and content states are switched through the callbacks given to setLoadManager.
 */
package com.drarotia.launcher.main.themestore.theme

import android.graphics.Rect
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ui.dpToPx
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.showView
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabThemeItemBinding
import com.drarotia.launcher.databinding.LayoutFragmentThemeTopicBinding
import com.drarotia.launcher.main.themestore.viewmodel.TabThemeViewModel
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import click.ClickGuard
import svg.SvgRequestListener
import java.text.DecimalFormat

/**
 * 专题下的主题列表页面
 */
class TopicThemeFragment : BaseFragment() {

    private var topicId: Int = 0
    private var topicTitle: String = ""
    private var topicDesc: String = ""

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_theme_topic

    private val viewModel by viewModels<TabThemeViewModel>()

    private lateinit var binding: LayoutFragmentThemeTopicBinding

    override fun initViews() {
        // If an argument is missing, the id becomes 0 and the title and description become empty
        // strings. The request at the end of this method still runs with those values.
        topicId = arguments?.getInt("topic_id") ?: 0
        topicTitle = arguments?.getString("topic_title") ?: ""
        topicDesc = arguments?.getString("topic_desc") ?: ""
        binding = LayoutFragmentThemeTopicBinding.bind(rootView)
        binding.apply {
            topic.text = topicTitle
            desc.text = topicDesc
            // The isLoading check stops repeated binds of the last row from starting overlapping
            // requests. The page is raised before requestThemes is called with false.
            adapter.onLoadMore = {
                with(viewModel) {
                    if (!isLoading) {
                        page++
                        requestThemes(topicId, false)
                    }
                }
            }
            // Both branches use three columns. Orientation only changes the item spacing set
            // below.
            if (ScreenUtils.isLandscape())
                recyclerView.layoutManager = GridLayoutManager(context, 3)
            else
                recyclerView.layoutManager = GridLayoutManager(context, 3)
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
                // Orientation is read once, when the decoration is created, and not again for each
                // item.
                private val landscape = ScreenUtils.isLandscape()
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    if (landscape) {
                        // Only right and bottom gaps are set: 16dp and 14dp in landscape, 9dp and
                        // 16dp in portrait. Left and top keep whatever the superclass set.
                        outRect.right = dpToPx(16, App.instance)
                        outRect.bottom = dpToPx(14, App.instance)
                    } else {
                        outRect.right = dpToPx(9, App.instance)
                        outRect.bottom = dpToPx(16, App.instance)
                    }
                }
            })
            //监听主题数据变化
            viewModel.themeGoodsLiveData.observe(this@TopicThemeFragment) {
                // hasMore is copied at emission time, so the adapter's next bind of the last row
                // decides whether to ask for more.
                val hasMore = viewModel.hasMore
                adapter.items.run {
                    // Each emission replaces the list instead of appending to it, and the whole
                    // list is then redrawn.
                    clear()
                    addAll(it)
                }
                adapter.hasMore = hasMore
                adapter.notifyDataSetChanged()
            }
            viewModel.totalCount.observe(this@TopicThemeFragment) {
                binding.count.text = "检索到${it}个内容"
            }
            load.init(recyclerView) {

            }
            // The callbacks are registered before the first requestThemes call below, so that
            // request can already show the loading state.
            viewModel.setLoadManager(
                { load.showLoading() },
                { load.showError() },
                { load.showContent() }
            )
            viewModel.requestThemes(topicId, true)
        }
    }

    companion object {
        const val initialPage = 0
    }

    /**
     * The adapter is built when the fragment is constructed, so it exists before initViews sets
     * onLoadMore and attaches it.
     */
    private val adapter = ThemeAdapter()

    /**
     * Uses a single view type. The fragment's observer fills items and hasMore.
     */
    class ThemeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        val items = arrayListOf<Theme.ThemeGoods>()
        var hasMore = true

        var onLoadMore: (() -> Unit)? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ThemeItemViewHolder(
                LayoutFragmentThemeTabThemeItemBinding.inflate(LayoutInflater.from(parent.context))
                    .apply {
                        // Inflating without a parent leaves the root with no layout params, so
                        // full-width, wrap-height params are set here.
                        root.layoutParams =
                            RecyclerView.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    })
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            with(holder as ThemeItemViewHolder) {
                val goods = items[position]
                binding.apply {
                    icon.loadImageWithDefaults(goods.cover, 6)
                    // Both badges are hidden first because holders are recycled. They are shown
                    // again only for a non-blank tag ending in ".svg", so other tags leave them
                    // hidden.
                    leftBageIcon.hideInvisible()
                    rightBageIcon.hideInvisible()
                    if (goods.leftImgTag.isNotBlank()) {
                        if (goods.leftImgTag.endsWith(".svg")) {
                            // runCatching swallows exceptions thrown while starting the SVG load.
                            // The badge has already been made visible by then.
                            kotlin.runCatching {
                                leftBageIcon.showView()
                                Glide.with(itemView.context)
                                    .`as`(PictureDrawable::class.java)
                                    .listener(SvgRequestListener())
                                    .load(goods.leftImgTag)
                                    .into(leftBageIcon)
                            }
                        }
                    }
                    if (goods.imgTag.isNotBlank()) {
                        if (goods.imgTag.endsWith(".svg")) {
                            kotlin.runCatching {
                                rightBageIcon.showView()
                                Glide.with(itemView.context)
                                    .`as`(PictureDrawable::class.java)
                                    .listener(SvgRequestListener())
                                    .load(goods.imgTag)
                                    .into(rightBageIcon)
                            }
                        }
                    }
                    titleText.text = goods.title
                    topic.text = goods.topicTitle
                    // At 10000 or more the count is shown in units of ten thousand with two
                    // decimals. For example, 12345 gives "1.23W人喜欢", while 9999 stays "9999人喜欢".
                    if (goods.useCount >= 10000) {
                        val format = DecimalFormat("#0.00")
                        val result = format.format(goods.useCount.toFloat() / 10000)
                        useNumberText.text = "${result}W人喜欢"
                    } else {
                        useNumberText.text = "${goods.useCount}人喜欢"
                    }
                    val format = DecimalFormat("#0.00")
                    // The price is divided by 100. For example, 1990 shows "￥19.90" and 5 shows
                    // "￥0.05", since "#0.00" keeps the leading zero. The amount is drawn at 14dp,
                    // while the "起" suffix gets the pixel value of 9dp as its size.
                    val result = format.format(goods.price.toFloat() / 100)
                    priceText.text = SpanUtils().append("￥$result").setFontSize(14, true)
                        .append("起").setFontSize(dpToPx(9, App.instance)).create()
                    root.setOnClickListener { v ->
                        if (ClickGuard.isFastClick()) return@setOnClickListener
                        val bundle = Bundle()
                        // The detail destination receives this item's id under the "theme_id" key.
                        bundle.putInt("theme_id", goods.id)
                        Router.navigateToIdFromView(
                            R.id.themeDetailFragment,
                            bundle,
                            v
                        )
                    }
                }
                // Loading more is triggered when the final position is bound. For example, with 30
                // items, binding position 29 calls onLoadMore; once hasMore is false, nothing more
                // is requested.
                if (hasMore && position >= items.size - 1) {
                    onLoadMore?.invoke()
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    class ThemeItemViewHolder(val binding: LayoutFragmentThemeTabThemeItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
