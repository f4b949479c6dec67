package app.util.ui

import android.widget.ImageView
import androidx.annotation.DrawableRes

/** loadImage for a drawable resource: loads [id] like [loadResId], rounded by [corner] dp. */
fun ImageView.loadImage(@DrawableRes id: Int, corner: Int = 0) = loadResId(id, corner)
