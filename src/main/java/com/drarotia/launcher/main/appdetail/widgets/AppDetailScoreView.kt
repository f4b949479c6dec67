/*
 * Shows a row of five star icons and recolours them from an app's review value. The stars are
 * created once, at construction, and kept in a list so that updateScore can retint them in place
 * without rebuilding any views.
 */
package com.drarotia.launcher.main.appdetail.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.sf.base.sfgj.Sfgj
import com.drarotia.launcherv4.R
import app.util.ui.getViewColor
import app.util.ui.pxForView

class AppDetailScoreView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val stars = ArrayList<AppCompatImageView>()

    init {
        orientation = HORIZONTAL
        for (i in 0..4) {
            val star = AppCompatImageView(context).apply {
                setImageResource(R.drawable.icon_star_fiiled)
                stars.add(this)
            }
            addView(star, LayoutParams(14.pxForView(this), 14.pxForView(this)).apply {
                this.rightMargin = 6.pxForView(this@AppDetailScoreView)
            })
        }
    }

    /**
     * Each star is tinted by its one-based position: a star whose position exceeds app.review gets
     * SF_Color06, and the rest get Yellow01. With a review of 3, stars 1 to 3 are Yellow01 and
     * stars 4 and 5 are SF_Color06.
     */
    fun updateScore(app: Sfgj.AppInfo) {
        stars.forEachIndexed { index, star ->
            val color = when {
                (index + 1) > app.review -> R.color.SF_Color06
                else -> R.color.Yellow01
            }
            ImageViewCompat.setImageTintList(star, ColorStateList.valueOf(color.getViewColor(this)))
        }
    }

}
