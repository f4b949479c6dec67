/*
 * Shows the chosen news source as an icon and title, and on tap opens a dropdown listing every
 * source so the user can switch. update paints the current source and installs the click handler.
 * showPop builds one row per option; picking a row calls update again, then the caller's callback.
 * The popup reference is shared so that detaching the view or a float-ball bus event can dismiss
 * it. Bus registration is made on attach and undone on detach.
 */
package com.drarotia.launcher.service.plugin.builtin.news.widgets

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickGuard
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.databinding.LayoutSelectorMusicViewBinding
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import com.drarotia.launcherv4.R
import app.util.ui.dpToPx
import app.util.ui.getColor
import app.util.ui.pxForView
import app.util.ui.setTintColor

class NewsSelectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    GraphicZoomConstraintLayout(context, attrs) {

    /**
     * Created on first access, which is the first call to update or onAttachedToWindow.
     */
    private val binding by lazy { LayoutSelectorMusicViewBinding.inflate(LayoutInflater.from(context), this) }
    /**
     * Each Triple holds the source, its icon drawable and its title string; list order is the row
     * order in the popup.
     */
    private val sourceOptions = arrayListOf(
        Triple(NewsSource.Weibo, R.drawable.icon_source_weibo, R.string.news_source_weibo),
        Triple(NewsSource.Baidu, R.drawable.icon_source_baidu, R.string.news_source_baidu),
        Triple(NewsSource.TouTiao, R.drawable.icon_source_toutiao, R.string.news_source_toutiao))

    /**
     * Holds only the most recently built popup, so the dismiss calls elsewhere reach only that
     * one.
     */
    private var popupWindow: CommonPopupWindow? = null

    fun update(source: NewsSource, resultBack: ((NewsSource) -> Unit)?) {
        // An unknown source leaves icon and title unchanged, but the click handler below is still
        // installed.
        val option = sourceOptions.firstOrNull { it.first == source }
        if (option != null) {
            binding.sourceIcon.setImageResource(option.second)
            binding.sourceTitle.text = context.getString(option.third)
        }
        // Each call replaces the listener, which captures this call's source so the popup
        // highlights it.
        binding.root.setOnClickListener { view ->
            // Ignore repeated taps in quick succession
            if (ClickGuard.isFastClick()) return@setOnClickListener
            // Picking a row re-runs update so the listener captures the new source. For example,
            // with Weibo shown, picking Baidu repaints Baidu and rebinds, then the caller is told
            // Baidu.
            showPop(view, source) { selected ->
                update(selected, resultBack)
                resultBack?.invoke(selected)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusUtils.register(this)
        // In landscape the gray text and arrow apply only under theme_1. In portrait they always
        // apply, plus the theme's font when the skin is a Theme1Bean.
        if (ScreenUtils.isLandscape()) {
            if (HomeThemeService.instance.getThemeName() == "theme_1") {
                binding.sourceTitle.setTextColor(resources.getColor(R.color.Gray05))
                binding.sourceArrow.setTintColor(R.color.Gray06)
            }
        } else {
            binding.sourceTitle.setTextColor(resources.getColor(R.color.Gray05))
            binding.sourceArrow.setTintColor(R.color.Gray06)
            val theme = SkinService.instance.currentThemeBean
            if (theme is Theme1Bean) {
                // If reading the typeface throws, the title keeps its current font.
                kotlin.runCatching {
                    binding.sourceTitle.typeface = theme.portBean?.fontTypeface
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
        // Dismissed here so the popup does not stay on screen after its anchor view is gone.
        popupWindow?.dismiss()
    }

    private fun showPop(anchor: View, source: NewsSource, callback: (NewsSource) -> Unit) {
        val popContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, 10.dpToPx(context), 0, 10.dpToPx(context))
            setBackgroundResource(R.drawable.shape_music_selector_bg)
        }
        for (item in sourceOptions) {
            popContainer.addView(LinearLayout(popContainer.context).apply {
                // The row matching the source passed in gets a filled background; the others stay
                // transparent.
                setBackgroundResource(if (source == item.first) R.color.SF_Color05 else R.color.Transparent)
                setPadding(
                    8.dpToPx(context),
                    5.dpToPx(context),
                    8.dpToPx(context),
                    5.dpToPx(context)
                )
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                setOnClickListener {
                    // Same fast-tap guard as the anchor, so a double tap cannot fire the callback
                    // twice.
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // The callback runs before the dismiss, so update has already repainted the
                    // anchor when the popup closes.
                    callback.invoke(item.first)
                    popupWindow?.dismiss()
                }
                addView(AppCompatImageView(context).apply {
                    setImageResource(item.second)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                }, ConstraintLayout.LayoutParams(22.dpToPx(context), 22.dpToPx(context)))
                val wrapParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                wrapParams.leftMargin = 4.dpToPx(context)
                addView(AppCompatTextView(context).apply {
                    text = context.getString(item.third)
                    // 11dp is converted to pixels and set with the pixel unit, giving the same
                    // size as 11dp.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX, 11.dpToPx(context).toFloat())
                    setTextColor(R.color.SF_Color02.getColor(context))
                }, wrapParams)
            }, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val window = CommonPopupWindow(
            popContainer,
            128.pxForView(this),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // A failure while showing is swallowed; the window is still stored below.
        runCatching {
            window.showAsDropDown(anchor, 12.pxForView(this), 6.pxForView(this))
        }
        popupWindow = window
    }

    /**
     * Runs when the bus posts this tag, closing any open popup when the float ball is tapped.
     */
    @BusUtils.Bus(tag = "CLICK_FLOAT_BALL_EVENT")
    fun onClickFloatBallEvent() {
        popupWindow?.dismiss()
    }
}
