/*
 * A zoomable header that shows the chosen news source's icon and name and, when tapped, drops down
 * a list of the three sources; picking a row re-renders the header and passes the choice to the
 * caller's callback. The open popup is kept in PopupHolder.current, so a row click, a float-ball
 * bus event or detaching the view can dismiss it. Attaching registers the view on BusUtils and
 * applies theme state to the title and arrow, and detaching undoes both. update must be called
 * before the header shows a source or responds to taps.
 */
package com.drarotia.launcher.service.lanrivia.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickGuard
import app.util.popup.PopupHolder
import app.util.ui.dpToPx
import app.util.ui.getColor
import app.util.ui.pxForView
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.ScreenUtils
import com.drarotia.launcher.databinding.LayoutSelectorFloatNewsViewBinding
import com.drarotia.launcher.main.widgets.CommonPopupWindow
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.home.skin.bean.Theme1Bean
import com.drarotia.launcher.service.plugin.builtin.news.bean.NewsSource
import com.drarotia.launcherv4.R

class FloatNewsSelectorView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : GraphicZoomConstraintLayout(context, attrs) {

    /**
     * Inflated lazily with this view as parent, so the layout is attached on first access from
     * either update or onAttachedToWindow.
     */
    private val binding by lazy {
        LayoutSelectorFloatNewsViewBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * Each Triple holds a source, its icon drawable and its label string; list order is the row
     * order in the popup, and lookups match on the first element.
     */
    private val sourceOptions = arrayListOf(
        Triple(NewsSource.Weibo, R.drawable.icon_source_weibo, R.string.news_source_weibo),
        Triple(NewsSource.Baidu, R.drawable.icon_source_baidu, R.string.news_source_baidu),
        Triple(NewsSource.TouTiao, R.drawable.icon_source_toutiao, R.string.news_source_toutiao),
    )

    fun update(source: NewsSource, resultBack: ((NewsSource) -> Unit)?) {
        binding.apply {
            // If the source is not in the list, the header keeps its previous icon and title, but
            // the click listener below is still installed.
            val item = sourceOptions.firstOrNull { it.first == source }
            item?.let {
                sourceIcon.setImageResource(it.second)
                sourceTitle.text = context.getString(it.third)
            }
            // Each update call replaces this listener, so the popup always highlights the source
            // and uses the callback from the latest update.
            root.setOnClickListener { anchor ->
                if (ClickGuard.isFastClick()) return@setOnClickListener
                // Re-renders the selector with the picked source, then notifies the caller
                val onSelect: (NewsSource) -> Unit = { selected ->
                    update(selected, resultBack)
                    resultBack?.invoke(selected)
                }
                // The popup content is rebuilt on every tap rather than reused.
                val content = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(0, 10.dpToPx(context), 0, 10.dpToPx(context))
                    setBackgroundResource(R.drawable.shape_music_selector_bg)

                    sourceOptions.forEach { option ->
                        val row = LinearLayout(context).apply {
                            // Only the row equal to the source from the latest update is tinted;
                            // because onSelect calls update, the next popup highlights the newly
                            // picked source.
                            setBackgroundResource(if (source == option.first) R.color.SF_Color05 else R.color.Transparent)
                            setPadding(
                                8.dpToPx(context),
                                5.dpToPx(context),
                                8.dpToPx(context),
                                5.dpToPx(context)
                            )
                            gravity = Gravity.CENTER_VERTICAL
                            orientation = LinearLayout.HORIZONTAL
                            // The click is reported before the dismiss, and the dismiss targets
                            // whatever popup the holder references, normally the one this tap
                            // opened.
                            setOnClickListener {
                                if (ClickGuard.isFastClick()) return@setOnClickListener
                                onSelect(option.first)
                                PopupHolder.current?.dismiss()
                            }

                            addView(
                                AppCompatImageView(context).apply {
                                    setImageResource(option.second)
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                },
                                ConstraintLayout.LayoutParams(
                                    22.dpToPx(context),
                                    22.dpToPx(context)
                                )
                            )

                            addView(
                                AppCompatTextView(context).apply {
                                    text = context.getString(option.third)
                                    // The size is set in raw pixels from 11dp, so it does not
                                    // follow the system font scale.
                                    setTextSize(
                                        TypedValue.COMPLEX_UNIT_PX,
                                        11.dpToPx(context).toFloat()
                                    )
                                    setTextColor(getColor(R.color.SF_Color02, context))
                                },
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    leftMargin = 4.dpToPx(context)
                                }
                            )
                        }
                        addView(
                            row,
                            ConstraintLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                        )
                    }
                }
                // The width is 128 converted by pxForView, and the height wraps the three rows.
                val window: PopupWindow = CommonPopupWindow(
                    content,
                    128.pxForView(this@FloatNewsSelectorView),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // Any exception from showing is swallowed, and the window is still stored in the
                // holder even if it never appeared.
                runCatching {
                    window.showAsDropDown(
                        anchor,
                        12.pxForView(this@FloatNewsSelectorView),
                        6.pxForView(this@FloatNewsSelectorView)
                    )
                }
                // A popup already held here is overwritten without being dismissed.
                PopupHolder.current = window
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        BusUtils.register(this)
        binding.apply {
            (HomeThemeService.instance.getThemeName() == "theme_2").let {
                sourceTitle.forceEnable = it
                sourceArrow.forceEnable = it
            }
            SkinService.instance.currentThemeBean?.let {
                if (it is Theme1Bean) {
                    // The typeface is picked from the landscape or portrait bean by the
                    // orientation at attach time, and this class reads it nowhere else.
                    runCatching {
                        val typeFace =
                            if (ScreenUtils.isLandscape()) it.landBean?.fontTypeface else it.portBean?.fontTypeface
                        sourceTitle.typeface = typeFace
                    }
                }
            }
        }
    }

    /**
     * Runs only while the view is registered, that is between attach and detach.
     */
    @BusUtils.Bus(tag = "CLICK_FLOAT_BALL_EVENT")
    fun onClickFloatBallEvent() {
        PopupHolder.current?.dismiss()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering first stops bus events from reaching a detached view; the holder is then
        // dismissed and cleared even if another view opened its popup.
        BusUtils.unregister(this)
        PopupHolder.current?.dismiss()
        PopupHolder.current = null
    }
}
