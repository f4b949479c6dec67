/*
 * Abstract base for audio visualisation renderers: subclasses draw the data on a canvas and size
 * each bar.
 */
package com.drarotia.launcher.main.home.visualize.zaudio.view;

import android.graphics.Canvas;

/**
 * 可视化 抽象 基类
 */
public abstract class VisualizationRenderer {

    /**
     * The view is passed in so a renderer can read its settings while drawing.
     */
    public abstract void draw(Canvas canvas, float[] data, VisualizationAudioView view);

    /**
     * 计算每个音浪的宽度
     */
    public abstract int computeBarSize(int width, int height, VisualizationAudioView view);
}
