/*
 * Horizontal scroll view for the theme-1 home bottom bar. pluginParams builds new LinearLayout
 * params on each read, sized 214 by 68 through scaleForView with a right margin of 19 through
 * pxForView.
 */
package com.drarotia.launcher.main.home

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.drarotia.launcher.databinding.HomeBottomHorizontalScrollviewBinding
import app.util.ui.pxForView
import app.util.ui.scaleForView

/**
 * 主页主题1->底部view
 *
 */
@SuppressLint("ViewConstructor")
class HomeTheme1BottomView protected constructor() : HorizontalScrollView(null) {

    private val pluginParams: ViewGroup.LayoutParams
        get() {
            val lp = LinearLayout.LayoutParams(
                scaleForView(
                    214,
                    this
                ), scaleForView(68, this)
            )
            lp.rightMargin = pxForView(19, this)
            return lp
        }


    val binding: HomeBottomHorizontalScrollviewBinding? = null

}
