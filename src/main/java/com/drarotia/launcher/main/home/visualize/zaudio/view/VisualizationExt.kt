package com.drarotia.launcher.main.home.visualize.zaudio.view

import app.visualize.bars.BarVisualizationRenderer

/** True when the array is null or holds no values. */
fun FloatArray?.isNullOrEmpty(): Boolean = this == null || this.isEmpty()

/** Applies the renderer's look (mirror, blur, scale, boost...) to the view it draws on. */
fun BarVisualizationRenderer.attach(view: VisualizationAudioView) = configure(view)
