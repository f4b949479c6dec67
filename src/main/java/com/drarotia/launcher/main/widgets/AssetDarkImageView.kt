/*
 * A DarkModeImageView that loads an image from the app's assets, named either by the first
 * AssetImageView styleable attribute or by a call to loadAsset.
 */
package com.drarotia.launcher.main.widgets

import android.content.Context
import android.net.Uri
import android.util.AttributeSet

import app.util.ui.loadUri

import com.drarotia.launcher.R

class AssetDarkImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : DarkModeImageView(context, attrs) {

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.AssetImageView)
        a.getString(0)?.also { if(it.isNotEmpty()) loadAsset(it) }
        a.recycle()
    }

    fun loadAsset(asset: String) {
        // A leading slash is stripped, so "/a.png" and "a.png" give the same asset URI.
        loadUri(Uri.parse("file:///android_asset/${asset.removePrefix("/")}"))
    }

}
