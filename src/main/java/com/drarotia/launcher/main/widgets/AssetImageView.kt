/*
 * An AppCompatImageView that loads an image from the app's assets, named either by the first
 * AssetImageView styleable attribute or by a call to loadAsset.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import app.util.ui.loadUri

import com.drarotia.launcher.R

class AssetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AssetImageView)
        // A missing or empty attribute leaves the view without an image.
        a.getString(0)?.also { if(it.isNotEmpty()) loadAsset(it) }
        a.recycle()
    }

    fun loadAsset(asset: String) {
        loadUri(Uri.parse("file:///android_asset/${asset.removePrefix("/")}"))
    }

}
