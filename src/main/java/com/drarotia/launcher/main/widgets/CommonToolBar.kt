/*
 * A toolbar view with a title and a back button. It takes its colour, title text and forced-title
 * settings from XML attributes, and by default both views call onBackPressed on the host activity.
 * While attached to a window it registers two observers on WallpaperService live data and removes
 * them on detach. setColor tints the title text and the back icon together, and the two
 * title-force setters pass their values straight to the title view.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.blankj.utilcode.util.ClickUtils
import com.drarotia.launcher.databinding.LayoutFragmentCommonToolBarBinding
import com.drarotia.launcher.service.wallpaper.WallpaperService
import com.drarotia.launcherv4.R
import home.listeners.AppsUpdateObserver
import observer.DispatchingObserver
import click.ClickGuard
import app.util.ui.findActivity
import app.util.ui.getViewColor
import app.util.ui.pxForView

class CommonToolBar @JvmOverloads constructor(context: Context, val attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    val binding: LayoutFragmentCommonToolBarBinding

    init {
        // The binding is inflated with attachToRoot false and then added by hand, so its root
        // becomes the only child added here.
        binding = LayoutFragmentCommonToolBarBinding.inflate(LayoutInflater.from(context), this, false).also { addView(it.root) }
        // Values are read by position in the CommonToolBar styleable, so reordering that styleable
        // changes which value lands in which variable.
        val typedArray = context.obtainStyledAttributes(attrs, com.drarotia.launcher.R.styleable.CommonToolBar)
        val color = typedArray.getColor(0, ContextCompat.getColor(context, R.color.SF_Color02))
        val title = typedArray.getString(1) ?: ""

        // If the attribute is absent, INITIAL_VALUE 0 is used, which as a colour int is fully
        // transparent.
        val titleForceColor = typedArray.getColor(2, INITIAL_VALUE)
        val titleForceEnable = typedArray.getBoolean(3,false)
        // The TypedArray is recycled before the setters run and must not be read after this.
        typedArray.recycle()
        setColor(color)
        setTitle(title)
        setTitleForceEnable(titleForceEnable)
        setTitleForceColor(titleForceColor)
        // This default can be replaced later, because setClick overwrites both listeners.
        setClick {
            // If no activity is found from the context, the click does nothing.
            context.findActivity()?.onBackPressed()
        }
        ClickUtils.expandClickArea(binding.back, 18.pxForView(this))
        if (titleForceEnable) {
            binding.back.setBackgroundResource(R.color.Transparent.getViewColor(this))
        }
    }

    /**
     * Declared after init, so both observers are created only after the init block has finished.
     */
    private val attachObserver = AppsUpdateObserver(this@CommonToolBar, 5)

    private val stateObserver = DispatchingObserver(this, 3)


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the removals in onDetachedFromWindow are the
        // only thing that stops these callbacks; the two methods must stay paired.
        WallpaperService.instance.currentWallpaperAlias.observeForever(attachObserver)
        WallpaperService.instance.loopStateLiveData.observeForever(stateObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        WallpaperService.instance.currentWallpaperAlias.removeObserver(attachObserver)
        WallpaperService.instance.loopStateLiveData.removeObserver(stateObserver)
    }


    /**
     * The title and the back button share one callback, and each tap is first checked by
     * ClickGuard.isFastClick.
     */
    fun setClick(click: () -> Unit) {
        // 快速重复点击时忽略
        binding.title.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            click.invoke()
        }
        binding.back.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener
            click.invoke()
        }
    }

    companion object{
        private const val INITIAL_VALUE = 0
    }

    fun setColor(@ColorInt color: Int) {
        binding.title.setTextColor(color)
        ImageViewCompat.setImageTintList(binding.back, ColorStateList.valueOf(color))
    }

    fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setTitleForceColor(@ColorInt color: Int) {
        binding.title.lightColor = color
    }

    fun setTitleForceEnable(enabled: Boolean) {
        binding.title.forceEnable = enabled
    }
}
