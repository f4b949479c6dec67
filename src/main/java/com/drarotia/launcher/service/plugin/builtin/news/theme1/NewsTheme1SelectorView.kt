/*
 * Shows the selected news source as an icon and label, and on tap opens a dropdown listing every
 * source in `sourceOptions`. `update()` fills the label and sets the click handler. Picking a row
 * calls `update()` again with the new source, then passes it to the caller's callback. The open
 * popup is stored both here and in the shared `PageState.popupWindow`, so a float-ball bus event
 * or detaching from the window can dismiss it. Bus registration is done on attach and undone on
 * detach.
 */
package com.drarotia.launcher.service.plugin.builtin.news.theme1

import com.drarotia.launcher.service.home.HomeThemeService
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
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.databinding.LayoutTheme1SelectorMusicViewBinding
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import com.drarotia.launcherv4.R
import click.ClickGuard
import app.news.PageState
import app.util.ui.dpToPx
import app.util.ui.getColor
import app.util.ui.pxForView
import app.util.ui.setTintColor

class NewsTheme1SelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Inflating with this view as parent attaches the layout to this ConstraintLayout the first
     * time `binding` is used.
     */
    private val binding by lazy {
        LayoutTheme1SelectorMusicViewBinding.inflate(LayoutInflater.from(context), this)
    }

    private var shownPopup: CommonPopupWindow? = null

    /**
     * Each entry pairs a source with its icon drawable and label string; list order is the row
     * order in the popup.
     */
    private val sourceOptions = arrayListOf(
        Triple(NewsSource.Weibo, R.drawable.icon_source_weibo, R.string.news_source_weibo),
        Triple(NewsSource.Baidu, R.drawable.icon_source_baidu, R.string.news_source_baidu),
        Triple(NewsSource.TouTiao, R.drawable.icon_source_toutiao, R.string.news_source_toutiao),
    )

    /**
     * An unknown source leaves the icon and title unchanged, but the click handler is still
     * replaced. It captures `source`, so after picking Baidu, `update(Baidu, …)` rebinds and the
     * next popup highlights Baidu.
     */
    fun update(source: NewsSource, resultBack: ((NewsSource) -> Unit)?) {
        val current = sourceOptions.find { it.first == source }
        current?.let {
            binding.sourceIcon.setImageResource(it.second)
            binding.sourceTitle.text = context.getString(it.third)
        }
        binding.root.setOnClickListener { view ->
            if (ClickGuard.isFastClick()) return@setOnClickListener
            showPop(view, source) {
                update(it, resultBack)
                resultBack?.invoke(it)
            }
        }
    }

    /**
     * In landscape the grey colours apply only when the theme name is "theme_1". In portrait they
     * always apply, plus the portrait font of a `Theme1Bean`, with any failure swallowed by
     * `runCatching`.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusUtils.register(this)
        if (ScreenUtils.isLandscape()) {
            if (HomeThemeService.getInstance().getThemeName() == "theme_1") {
                binding.sourceTitle.setTextColor(resources.getColor(R.color.Gray05))
                binding.sourceArrow.setTintColor(R.color.Gray06)
            }
        } else {
            binding.sourceTitle.setTextColor(resources.getColor(R.color.Gray05))
            binding.sourceArrow.setTintColor(R.color.Gray06)
            val themeBean = SkinService.instance.currentThemeBean
            if (themeBean is Theme1Bean) {
                kotlin.runCatching {
                    val typeface = themeBean.portBean?.fontTypeface
                    binding.sourceTitle.typeface = typeface
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        BusUtils.unregister(this)
        shownPopup?.dismiss()
        // The shared reference is cleared only when it still points at this view's popup, so a
        // popup opened by another view stays reachable.
        if (PageState.popupWindow === shownPopup) PageState.popupWindow = null
        shownPopup = null
    }

    /**
     * This dismisses whichever popup is currently in `PageState`, not only one opened by this
     * view.
     */
    @BusUtils.Bus(tag = "CLICK_FLOAT_BALL_EVENT")
    fun onClickFloatBallEvent() {
        PageState.popupWindow?.dismiss()
    }

    private fun showPop(
        view: View,
        source: NewsSource,
        callback: (NewsSource) -> Unit,
    ) {
        val ctx = this@NewsTheme1SelectorView
        val parentView = LinearLayout(ctx.context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(0, dpToPx(10, context), 0, dpToPx(10, context))
            setBackgroundResource(com.drarotia.launcherv4.R.drawable.shape_music_selector_bg)
        }
        val sourceOptions = ctx.sourceOptions
        sourceOptions.forEach {
            val sourceView = LinearLayout(parentView.context).apply {
                // The row for the current source gets a highlighted background; the others are
                // transparent.
                setBackgroundResource(
                    if (source == it.first) R.color.SF_Color05 else R.color.Transparent
                )
                val hPadding = dpToPx(8, context)
                setPadding(hPadding, dpToPx(5, context), dpToPx(8, context), dpToPx(5, context))
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                setOnClickListener { _ ->
                    if (ClickGuard.isFastClick()) return@setOnClickListener
                    // The callback runs before dismissal, so the selector is relabelled while the
                    // popup is still showing.
                    callback.invoke(it.first)
                    PageState.popupWindow?.dismiss()
                }
            }
            val sourceIcon = AppCompatImageView(sourceView.context).apply {
                setImageResource(it.second)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            sourceView.addView(
                sourceIcon,
                ConstraintLayout.LayoutParams(dpToPx(22, sourceView.context), dpToPx(22, sourceView.context))
            )
            val sourceTitle = AppCompatTextView(sourceView.context).apply {
                text = context.getString(it.third)
                // The size is given in pixels converted from dp, so it does not follow the user's
                // font-scale setting.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, dpToPx(11, context).toFloat())
                setTextColor(getColor(R.color.SF_Color02, context))
            }
            sourceView.addView(sourceTitle, LinearLayout.LayoutParams(-2, -2).apply {
                leftMargin = dpToPx(4, sourceView.context)
            })
            parentView.addView(sourceView, ConstraintLayout.LayoutParams(-1, -2))
        }
        val popupWindow = CommonPopupWindow(
            parentView,
            pxForView(128, ctx),
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // If showing fails, the error is swallowed and the popup is still recorded below.
        runCatching {
            popupWindow.showAsDropDown(
                view,
                pxForView(12, ctx),
                pxForView(6, ctx),
            )
        }
        // Kept globally so the float-ball event can dismiss it
        PageState.popupWindow = popupWindow
        shownPopup = popupWindow
    }

    companion object {
        const val defaultIndex = 0
    }

}
