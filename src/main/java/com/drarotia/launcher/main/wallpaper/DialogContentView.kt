package com.drarotia.launcher.main.wallpaper

import android.view.View
import com.drarotia.launcher.base.page.BaseDialogFragment

/** The dialog's inflated content view; set before initViews runs. */
fun BaseDialogFragment.requireContentView(): View = rootView
