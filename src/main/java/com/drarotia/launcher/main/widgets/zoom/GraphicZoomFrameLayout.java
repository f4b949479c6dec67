/*
 * FrameLayout whose child insertion is locked against subclass changes: addView is final and hands
 * each child to FrameLayout as given, and layout params also go straight to the superclass.
 */
package com.drarotia.launcher.main.widgets.zoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarotia.launcher.base.tools.UISwitch;

public class GraphicZoomFrameLayout extends FrameLayout {

    protected GraphicZoomFrameLayout() {
        super(null);
    }

    public GraphicZoomFrameLayout(Context context) {
        super(context);
    }

    public GraphicZoomFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /***
     * 拦截addView函数
     * @param child 添加View
     * @param index 在父层中的位置
     * @param params 添加View参数
     */
    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup's shorter addView overloads route into this one, so each added child passes
        // here; an index of -1 appends it at the end.
        super.addView(child, index, params);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        boolean showContentAndFooter = UISwitch.isShowContentAndFooter;
        boolean portrait = UISwitch.isPortrait;
        super.setLayoutParams(params);
    }

}
