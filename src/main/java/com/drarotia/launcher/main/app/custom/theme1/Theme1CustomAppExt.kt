package com.drarotia.launcher.main.app.custom.theme1

import app.util.ui.scaleFloat

/** A pixel size from pxForView, scaled like the Float form. */
fun Int.scaleFloat(): Float = toFloat().scaleFloat()
