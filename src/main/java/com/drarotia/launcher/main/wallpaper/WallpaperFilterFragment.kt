/*
 * Shows a wallpaper filter dialog with four criteria: sort order, wallpaper type, ratio and
 * category. All four are kept in the single shared `filter` object. `initViews` first reads saved
 * values from SPUtils under orientation-dependent keys. It then builds the sort and type option
 * rows by hand and starts two requests that fill the ratio and category RecyclerViews. Taps on the
 * rows change `filter` through `selectHot` and `selectType`, and the adapters hand their taps to
 * external click listeners. Confirm or reset posts `filter` on the "key_wallpaper_filter" bus
 * channel and closes with a back press.
 */
package com.drarotia.launcher.main.wallpaper

import android.os.Build
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sf.base.Wallpapger.SFWallpaperRatio
import com.sf.base.Wallpapger.SFWallpaperType
import com.drarotia.launcher.base.page.BaseDialogFragment
import com.drarotia.launcher.databinding.LayoutWallpaperFilterBinding
import com.drarotia.launcherv4.R
import click.ClickGuard
import api.WallpaperApi
import app.network.NetworkClients
import app.ui.clicks.ViewClickDispatcher
import app.util.ui.dpToPx
import app.wallpaper.ratio.RatioClickListener
import kotlinx.coroutines.launch
import result.toast.getDataOrNull

class WallpaperFilterFragment : BaseDialogFragment() {

    /**
     * Assigned in `initViews` once the saved values are read; touching it before then throws.
     */
    lateinit var binding: LayoutWallpaperFilterBinding

    /**
     * The one mutable filter state. The selectors, both adapters and the reset button write to it,
     * and confirm and reset post this same instance.
     */
    val filter = FilterType(null, null, null, null)
    /**
     * Defaults to true until `initViews` reads the real orientation. `spKey` depends on it, so it
     * must be set before any preference read.
     */
    var landscape: Boolean = true
    val sortLabels = arrayOf("推荐", "最新", "最热")
    val typeLabels = arrayOf("全部", "静态壁纸", "动态壁纸")
    /**
     * The view currently selected in the sort row. It stays null when no item's tag matches the
     * saved value.
     */
    var selectedHotView: View? = null
    var selectedTypeView: View? = null

    // Portrait settings are stored under keys prefixed with "bsp_".
    fun spKey(key: String): String {
        return if (landscape) key else "bsp_$key"
    }
    override fun getLayoutId(): Int = R.layout.layout_wallpaper_filter
    override fun initViews() {
        landscape = ScreenUtils.isLandscape()
        // The default "1" equals the tag of the first sort item (index 0 + 1).
        filter.hot = SPUtils.getInstance().getString(spKey("hot"), "1")
        filter.ratio = SPUtils.getInstance()
            .getString(spKey("ratio"), if (landscape) "16:9" else "9:16")
        // The default "-1" equals the tag of the first type item (index 0 - 1). The default "all"
        // on the next line equals the tag of the category adapter's position 0.
        filter.type = SPUtils.getInstance().getString(spKey("type"), "-1")
        filter.category = SPUtils.getInstance().getString(spKey("category"), "all")
        binding = LayoutWallpaperFilterBinding.bind(rootView)
        // Tapping the backdrop closes the dialog without posting, so no change reaches
        // subscribers.
        binding.root.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            activity?.onBackPressed()
        }
        binding.close.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            activity?.onBackPressed()
        }
        // Reset restores type, sort and ratio to their defaults, but `category` keeps its current
        // value. Selection views are not refreshed because the dialog closes right after.
        binding.reset.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            filter.type = "-1"
            filter.hot = "1"
            filter.ratio = if (landscape) "16:9" else "9:16"
            BusUtils.post("key_wallpaper_filter", filter)
            activity?.onBackPressed()
        }
        binding.sure.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            BusUtils.post("key_wallpaper_filter", filter)
            activity?.onBackPressed()
        }
        // Puts the confirm button in its selected state, so its selector background and text
        // colour apply.
        binding.sure.isSelected = true
        for (index in sortLabels.indices) {
            val textView = createFilterItem(sortLabels[index])
            // Tags come out as "1", "2" and "3". The tag must be set before the comparison below,
            // which matches it against the saved `filter.hot` by string equality.
            textView.tag = "${index + 1}"
            textView.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                selectHot(it)
            }
            if (filter.hot == textView.tag) {
                selectHot(textView)
            }
            // the container is a FrameLayout: each item starts after the ones before it
            (textView.layoutParams as LinearLayout.LayoutParams).leftMargin =
                binding.sortItemContainer.childCount * (textView.layoutParams.width + (textView.layoutParams as LinearLayout.LayoutParams).rightMargin)
            binding.sortItemContainer.addView(textView)
        }

        for (index in typeLabels.indices) {
            // Without the hard decoder setting, API 24/25 only offers the static wallpaper option.
            val useHardDecoder =
                SPUtils.getInstance()
                    .getBoolean("key_wallpaper_hard_decoder") || Build.VERSION.SDK_INT != Build.VERSION_CODES.N && Build.VERSION.SDK_INT != Build.VERSION_CODES.N_MR1
            // When this skips items, only the index 1 item (tag "0") is added. A saved type of
            // "-1" then matches nothing, so no type is selected and `filter.type` keeps "-1".
            if (!useHardDecoder && index != 1) {
                continue
            }
            val textView = createFilterItem(typeLabels[index])
            // Tags come out as "-1", "0" and "1".
            textView.tag = "${index - 1}"
            textView.setOnClickListener {
                if (ClickGuard.isFastClick()) return@setOnClickListener
                selectType(it)
            }
            if (filter.type == textView.tag) {
                selectType(textView)
            }
            // the container is a FrameLayout: each item starts after the ones before it
            (textView.layoutParams as LinearLayout.LayoutParams).leftMargin =
                binding.classifyItemContainer.childCount * (textView.layoutParams.width + (textView.layoutParams as LinearLayout.LayoutParams).rightMargin)
            binding.classifyItemContainer.addView(textView)
        }
        // The request runs in `lifecycleScope`, so it is cancelled with the fragment's lifecycle.
        // A null or empty result leaves the ratio list without an adapter, so nothing is shown.
        lifecycleScope.launch {
            val service =
                NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java)
            val list = service.getWallpaperRatios().getDataOrNull()?.listList
            if (list == null || list.isEmpty()) {
            } else {
                binding.ratioItemRlv.adapter =
                    RatioAdapter().apply {
                        items.addAll(list)
                    }
            }
        }
        lifecycleScope.launch {
            val service =
                NetworkClients.RetrofitFactory.createPlainService(WallpaperApi::class.java)
            // Entries whose `type` is "21:9" or "movie" are dropped. The rest are appended after
            // the adapter's built-in first item, which acts as "all".
            val list = service.getWallpaperTypes().getDataOrNull()?.listList
            if (list == null || list.isEmpty()) {
            } else {
                binding.classifyItemOtherRlv.adapter =
                    CategoryAdapter().apply {
                        items.addAll(
                            list.filter {
                                it.type != "21:9" && it.type != "movie"
                            }
                        )
                    }
            }
        }
    }

    /**
     * Builds one option chip, 112x36dp, with a right margin of 12dp in landscape or 8dp in
     * portrait. Each size falls back to 0 when the fragment has no context. `requireContext`
     * throws if it is detached. The orientation is queried again here rather than read from
     * `landscape`.
     */
    fun createFilterItem(label: String): TextView {
        val textView = TextView(context)
        textView.gravity = Gravity.CENTER
        textView.textSize = 16f
        textView.setBackgroundResource(R.drawable.bg_filter_item)
        textView.setTextColor(
            ContextCompat.getColorStateList(
                requireContext(),
                R.color.selector_wallpaper_filter_color
            )
        )
        textView.text = label
        val layoutParams = LinearLayout.LayoutParams(
            context?.let { 112.dpToPx(it) } ?: 0,
            context?.let { 36.dpToPx(it) } ?: 0
        )
        layoutParams.rightMargin = if (ScreenUtils.isLandscape()) {
            context?.let { 12.dpToPx(it) } ?: 0
        } else {
            context?.let { 8.dpToPx(it) } ?: 0
        }
        textView.layoutParams = layoutParams
        return textView
    }

    /**
     * Keeps exactly one type chip selected: tapping the selected chip does nothing, and tapping
     * another one moves the selection to it. The tag cast holds because every chip gets a String
     * tag. The change only reaches subscribers when confirm posts `filter`.
     */
    fun selectType(view: View) {
        if (view.isSelected) {
            return
        }
        view.isSelected = true
        selectedTypeView?.isSelected = false
        selectedTypeView = view
        filter.type = view.tag as String
    }

    /**
     * Same single-selection rule as `selectType`, applied to the sort row and `filter.hot`.
     */
    fun selectHot(view: View) {
        if (view.isSelected) {
            return
        }
        view.isSelected = true
        selectedHotView?.isSelected = false
        selectedHotView = view
        filter.hot = view.tag as String
    }

    /**
     * Lists categories as chips. Position 0 is always the default instance seeded here, shown as
     * the "all" chip. Its fields are never read, and the server entries follow it.
     */
    inner class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Set only while binding, to the last bound view that matched `filter.category`. Because
         * views are recycled, it may point to a view rebound to another row.
         */
        var selectedView: View? = null
        val items = arrayListOf(SFWallpaperType.getDefaultInstance())

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return CategoryHolder(
                TextView(context).apply {
                    gravity = Gravity.CENTER
                    textSize = 16f
                    setBackgroundResource(R.drawable.bg_filter_item)
                    setTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.selector_wallpaper_filter_color
                        )
                    )
                    layoutParams = RecyclerView.LayoutParams(
                        context?.let { 112.dpToPx(it) } ?: 0,
                        context?.let { 36.dpToPx(it) } ?: 0
                    ).apply {
                        // Unlike `createFilterItem`, the margins here are 12dp right and 16dp
                        // bottom whatever the orientation.
                        rightMargin = context?.let { 12.dpToPx(it) } ?: 0
                        bottomMargin = context?.let { 16.dpToPx(it) } ?: 0
                    }
                })
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            // This cast always holds because `onCreateViewHolder` only creates `CategoryHolder`.
            val view = (holder as CategoryHolder).itemView
            if (view is TextView) {
                val item = items[position]
                val selected =
                    filter.category == (if (position == 0) "all" else item.type)
                view.isSelected = selected
                if (selected) {
                    selectedView = view
                }
                if (position == 0) {
                    view.text = "全部"
                    view.tag = "all"
                } else {
                    view.text = item.name
                    view.tag = item.type
                }
                // Tap handling goes to `ViewClickDispatcher`, which receives this adapter, the
                // fragment and the value 1. The chip's tag ("all" or the item's type) is what
                // identifies it.
                view.setOnClickListener(
                    ViewClickDispatcher(
                        this,
                        this@WallpaperFilterFragment,
                        1
                    )
                )
            }
        }
    }

    inner class CategoryHolder(itemView: TextView) :
        RecyclerView.ViewHolder(itemView)

    /**
     * Lists the server's aspect ratios as chips. It starts empty and is filled only when the ratio
     * request returns a non-empty list.
     */
    inner class RatioAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var selectedView: View? = null
        val items = ArrayList<SFWallpaperRatio>()

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            return RatioHolder(
                TextView(context).apply {
                    gravity = Gravity.CENTER
                    textSize = 16f
                    setBackgroundResource(R.drawable.bg_filter_item)
                    setTextColor(
                        ContextCompat.getColorStateList(
                            requireContext(),
                            R.color.selector_wallpaper_filter_color
                        )
                    )
                    layoutParams = RecyclerView.LayoutParams(
                        context?.let { 112.dpToPx(it) } ?: 0,
                        context?.let { 36.dpToPx(it) } ?: 0
                    ).apply {
                        rightMargin = context?.let { 12.dpToPx(it) } ?: 0
                        bottomMargin = context?.let { 16.dpToPx(it) } ?: 0
                    }
                })
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
        ) {
            val view = (holder as RatioHolder).itemView
            if (view is TextView) {
                val ratio = items[position].ratio
                // Matching is by exact string. A landscape default of "16:9" selects the "16:9"
                // chip, and if the server sends no such ratio, no chip is selected.
                val selected = filter.ratio == ratio
                view.isSelected = selected
                if (selected) {
                    selectedView = view
                }
                // The ratio string is both the label and the tag. Tap handling goes to
                // `RatioClickListener` together with this adapter and the fragment.
                view.text = ratio
                view.tag = ratio
                view.setOnClickListener(RatioClickListener(this, this@WallpaperFilterFragment))
            }
        }
    }

    inner class RatioHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView)

    companion object {

        const val defaultIndex = 0
    }
}
