/*
 * Shows a theme store tab: a grid of theme goods that pages through TabThemeViewModel, and a list
 * of topic chips. initViews binds the layout, attaches both adapters and their observers, maps the
 * view model's load states onto the load view, and only then asks for the first page, so the first
 * result already has somewhere to go. Paging runs through the goods adapter: binding the last item
 * while hasMore is true calls back into the fragment, which advances viewModel.page and asks for
 * more. Taps on goods, topic labels and topic chips open detail or topic screens through Router
 * with id, title and description extras.
 */
package com.drarotia.launcher.main.themestore

import android.annotation.SuppressLint
import android.graphics.Rect
import android.graphics.drawable.PictureDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.ui.adaptPxIncrease
import app.util.ui.dpToPx
import app.util.ui.hideInvisible
import app.util.ui.loadImageWithDefaults
import app.util.ui.loadResourceId
import app.util.ui.pxForView
import app.util.ui.scaleFloat
import app.util.ui.scaleForView
import app.util.ui.showView
import click.ClickGuard
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.sf.base.Theme
import com.drarotia.launcher.App
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabThemeBinding
import com.drarotia.launcher.databinding.LayoutFragmentThemeTabThemeItemBinding
import com.drarotia.launcher.main.themestore.viewmodel.TabThemeViewModel
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import java.text.DecimalFormat
import svg.SvgRequestListener

class TabThemeFragment: BaseFragment() {


    companion object{
        private const val DEFAULT_PAGE = 0
    }

    private lateinit var binding: LayoutFragmentThemeTabThemeBinding

    private val viewModelLazy = viewModels<TabThemeViewModel>()

    override fun getLayoutId(): Int =
        R.layout.layout_fragment_theme_tab_theme

    /**
     * Resolved on each access from the viewModels lazy, so the view model is first created when
     * initViews touches it.
     */
    private val viewModel: TabThemeViewModel
        get() = viewModelLazy.value

    private val themeAdapter = ThemeGoodsAdapter()
    private val topicAdapter = TopicItemAdapter()

    override fun initViews() {
        binding = LayoutFragmentThemeTabThemeBinding.bind(rootView)
        // A call made while isLoading is true is dropped, not queued. This keeps page from
        // advancing more than once per pending request when the last cell is bound again, for
        // example on a full rebind. Paging stops for good if isLoading never returns to false.
        themeAdapter.loadMoreListener = {
            if (viewModel.isLoading.not()) {
                viewModel.page++
                viewModel.requestThemes(requestLatest = false)
            }

        }
        binding.topicsRlv.adapter = topicAdapter
        // Read once at setup: 4 columns in landscape, 3 in portrait; the decoration below reads
        // the orientation the same way.
        val columns = if (ScreenUtils.isLandscape()) 4 else 3
        binding.recyclerView.layoutManager = GridLayoutManager(context, columns)

        binding.recyclerView.adapter = themeAdapter
        binding.recyclerView
            .addItemDecoration(object : RecyclerView.ItemDecoration() {

                private val isLandscape = ScreenUtils.isLandscape()

                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State,
                ) {
                    super.getItemOffsets(outRect, view, parent, state)
                    // Landscape cells get only right and bottom gaps, 16dp and 14dp. Portrait
                    // cells get 5dp left, 4dp right and 16dp bottom, so two neighbouring portrait
                    // cells sit 4 + 5 = 9dp apart.
                    if (isLandscape) {
                        outRect.right = 16.dpToPx(App.instance)
                        outRect.bottom = 14.dpToPx(App.instance)
                    } else {
                        outRect.left = 5.dpToPx(App.instance)
                        outRect.right = 4.dpToPx(App.instance)
                        outRect.bottom = 16.dpToPx(App.instance)
                    }
                }
            })
        // Each emission replaces the whole grid, and hasMore is read from the view model at that
        // moment, not from the LiveData value.
        viewModel.themeGoodsLiveData
            .observe(this) { data ->
                themeAdapter.updateThemeGoods(data,viewModel.hasMore)
            }

        viewModel.topicsData
            .observe(this) { data ->
                topicAdapter.updateData(data)
            }

        // The retry action of the load view asks for the latest themes again, the same call made
        // at the end of initViews.
        binding.load.init(binding.recyclerView) {
            viewModel.requestThemes(requestLatest = true)
        }

        viewModel.setLoadManager(
            startLoading = {
                binding.load.showLoading()
            },
            loadError = {
                binding.load.showError()
            },
            loadComplete = {
                binding.load.showContent()
            },
        )

        viewModel.requestThemes(requestLatest = true)
    }

    private class ThemeGoodsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * The adapter's own copy of the goods list, cleared and refilled on every update, so the
         * adapter never keeps a reference to the caller's list.
         */
        private val data = arrayListOf<Theme.ThemeGoods>()
        private var hasMore = true
        var loadMoreListener: (() -> Unit)? = null

        /**
         * notifyDataSetChanged rebinds every visible cell. If the last cell is on screen, this can
         * fire loadMoreListener again, which the isLoading check in the fragment absorbs.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun updateThemeGoods(data: List<Theme.ThemeGoods>,hasMore: Boolean) {
            this.hasMore = hasMore
            this.data.clear()
            this.data.addAll(data)
            notifyDataSetChanged()
        }


        override fun getItemCount() = data.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Inflated without a parent, so the root's XML layout params are lost; they are set by
            // hand so each cell fills its grid column's width.
            val binding = LayoutFragmentThemeTabThemeItemBinding.inflate(LayoutInflater.from(parent.context))
            binding.root.layoutParams =
                RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return ThemeItemViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as ThemeItemViewHolder
            val themeGoods = data[position]
            with(holder) {
                with(binding) {
                    // Goods with id -7 or -6 show bundled drawables; every other id loads its
                    // cover URL.
                    when (themeGoods.id){
                        -7 -> {
                            icon.loadResourceId(R.drawable.icon_laboratory_theme_default)
                        }
                        -6 -> {
                            icon.loadResourceId(R.drawable.icon_laboratory_theme1)
                        }
                        else -> {
                            icon.loadImageWithDefaults(themeGoods.cover)
                        }
                    }

                    // Both badges are hidden first because holders are recycled, so a badge left
                    // from an earlier item could otherwise stay visible. A badge is shown only
                    // when its tag ends in ".svg". runCatching swallows any exception thrown while
                    // starting the Glide SVG load.
                    leftBageIcon.hideInvisible()
                    rightBageIcon.hideInvisible()
                    if (themeGoods.leftImgTag.isNotBlank() && themeGoods.leftImgTag.endsWith(".svg")) {
                        kotlin.runCatching {
                            leftBageIcon.showView()
                            Glide.with(itemView.context)
                                .`as`(PictureDrawable::class.java)
                                .listener(SvgRequestListener())
                                .load(themeGoods.leftImgTag)
                                .into(leftBageIcon)
                        }
                    }

                    if (themeGoods.imgTag.isNotBlank() && themeGoods.imgTag.endsWith(".svg")) {
                        kotlin.runCatching {
                            rightBageIcon.showView()
                            Glide.with(itemView.context)
                                .`as`(PictureDrawable::class.java)
                                .listener(SvgRequestListener())
                                .load(themeGoods.imgTag)
                                .into(rightBageIcon)
                        }
                    }
                    titleText.text = themeGoods.title
                    topic.text = themeGoods.topicTitle
                    // The run block's receiver is unused; the branch just hides the topic label
                    // when the title is empty and shows it otherwise, which again undoes state
                    // left by a recycled holder.
                    if (themeGoods.topicTitle.isEmpty()) {
                        themeGoods.topicTitle.isEmpty().run {
                            topic.hideInvisible()
                        }
                    } else {
                        topic.showView()
                    }
                    // Counts of 10000 and up are shown in units of 10000 with two decimals. For
                    // example, 12345 becomes 1.2345, which formats to "1.23" and displays as
                    // "1.23W人喜欢"; 9999 displays as "9999人喜欢".
                    if (themeGoods.useCount >= 10000) {
                        val wanRenCnt =
                            DecimalFormat("#0.00").format((themeGoods.useCount.toFloat() / 10000).toFloat())
                        useNumberText.text = "${wanRenCnt}W人喜欢"
                    } else {
                        useNumberText.text = "${themeGoods.useCount}人喜欢"
                    }
                    // The price is divided by 100 before display. For example, 990 becomes
                    // "￥9.90", drawn at size 14, followed by "起" at size 9.
                    val price = DecimalFormat("#0.00").format((themeGoods.price.toFloat() / 100).toFloat())
                    priceText.text = SpanUtils()
                        .append("￥$price")
                        .setFontSize(14.adaptPxIncrease(App.instance))
                        .append("起")
                        .setFontSize(9.adaptPxIncrease(App.instance))
                        .create()

                    // Listeners are set again on every bind and capture this position's
                    // themeGoods, so a recycled holder always opens the item it currently shows.
                    // ClickGuard drops taps that come too quickly after a previous one.
                    topic.setOnClickListener {
                        if (ClickGuard.isFastClick()) {
                            return@setOnClickListener
                        }
                        val bundle = Bundle().apply {
                            putInt("topic_id", themeGoods.topicId)
                            putString("topic_title", themeGoods.topicTitle)
                            putString("topic_desc", themeGoods.topicDescription)
                        }
                        Router.navigateToIdFromView(R.id.topicThemeFragment, bundle, it)
                    }

                    root.setOnClickListener {
                        if (ClickGuard.isFastClick()) {
                            return@setOnClickListener
                        }
                        val bundle = Bundle().apply {
                            putInt("theme_id", themeGoods.id)
                        }
                        Router.navigateToIdFromView(R.id.themeDetailFragment, bundle, it)
                    }

                    // Request the next page once the last item is bound
                    if (hasMore) {
                        // Only the last position passes this test, so load-more is driven by
                        // binding, not by a scroll listener.
                        if (position >= itemCount - 1) {
                            loadMoreListener?.invoke()
                        }

                    }
                }
            }
        }
    }

    private class TopicItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val topics = arrayListOf<Theme.Topic>()

        override fun getItemCount() = topics.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The labelled apply lets the inner apply on the LayoutParams reach the TextView
            // through this@textView, because inside that block this is the params object.
            val titleView = TextView(parent.context).apply textView@{
                val param = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT,
                ).apply {
                    rightMargin = 12.pxForView(this@textView)
                }
                layoutParams = param
                setPadding(
                    16.pxForView(this),
                    5.pxForView(this),
                    16.pxForView(this),
                    5.pxForView(this),
                )
                // Padding, margin, minimum height and text size all go through the scaling
                // helpers, so chip size follows the same screen scaling as the rest of the UI.
                minHeight = 32.scaleForView(this)
                gravity = Gravity.CENTER
                setTextColor(resources.getColor(R.color.Title05))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f.scaleFloat())
                setBackgroundResource(R.drawable.shape_stroke_t5r24)
            }

            return TopicItemHolder(titleView)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateData(data: List<Theme.Topic>) {
            LogUtils.d("topic update $data")
            topics.clear()
            topics.addAll(data)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            holder as TopicItemHolder
            LogUtils.d("onBindViewHolder $position")
            // Guards the index so a bind that arrives after the list has shrunk cannot throw.
            if (itemCount > position) {
                val topic = topics[position]
                holder.titleView.text = topic.title
                holder.titleView.setOnClickListener {
                    if (ClickGuard.isFastClick()) {
                        return@setOnClickListener
                    }
                    val context = it.context
                    val bundle = Bundle().apply {
                        putInt("topic_id", topic.id)
                        putString("topic_title", topic.title)
                        putString("topic_desc", topic.description)
                    }
                    // Navigates from the view's context, whereas goods taps pass the clicked view
                    // to Router.navigateToIdFromView; both send the same three topic extras.
                    Router.navigateToId(context, R.id.topicThemeFragment, bundle)
                }
            }
        }
    }

    /**
     * Holds the generated item binding so onBindViewHolder can reach the views without
     * findViewById.
     */
    private class ThemeItemViewHolder(
        val binding: LayoutFragmentThemeTabThemeItemBinding,
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * The chip TextView is the whole item view, kept as a field so binding can set its text and
     * click listener directly.
     */
    private class TopicItemHolder(
        val titleView: TextView
    ) : RecyclerView.ViewHolder(titleView)
}
