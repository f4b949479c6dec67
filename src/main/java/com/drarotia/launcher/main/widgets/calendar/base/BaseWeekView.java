/*
 * Abstract week view whose onDraw is final: subclasses cannot replace drawing, so only the default
 * View drawing runs.
 */
package com.drarotia.launcher.main.widgets.calendar.base;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public abstract class BaseWeekView extends View {

    public BaseWeekView(Context context) {
        super(context);
    }

    /**
     * 基类重写此方法后强制禁止重写这里
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

}
