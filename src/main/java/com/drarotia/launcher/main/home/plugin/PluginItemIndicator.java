/*
 * Draws a vertical column of page dots, at most five of them. The dot at currentIndex is fully
 * opaque and the others are half transparent. Nothing is drawn when there are fewer than two dots.
 * setCount and setCurrentIndex store the clamped or folded value and call invalidate so that
 * onDraw repaints.
 */
package com.drarotia.launcher.main.home.plugin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcherv4.R;

import app.util.ui.ViewExtKt;

public final class PluginItemIndicator extends View {
    public final Paint paint;
    public final int pointRadius;
    public final int pointSpace;
    public final int maxCount = 5;
    public int count;
    public int currentIndex;

    public PluginItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        Paint paint = new Paint();
        paint.setColor(getResources().getColor(R.color.Gray05));
        paint.setAntiAlias(true);
        this.paint = paint;
        // Radius and gap are converted once by pxForView from the literal 2 and 5 and are then
        // reused for every draw.
        this.pointRadius = ViewExtKt.pxForView(2, this);
        this.pointSpace = ViewExtKt.pxForView(5, this);
    }

    public final void setCount(int i) {
        // Clamped to maxCount, so setCount(8) shows 5 dots.
        this.count = Math.min(i, this.maxCount);
        invalidate();
    }

    public final void setCurrentIndex(int i) {
        if (i > 5) {
            // Indices above 5 are folded into the range 0 to 4: 7 becomes (7-5)%5 = 2 and 11
            // becomes 1. Values up to 5 are stored unchanged.
            this.currentIndex = (i - 5) % 5;
        } else {
            this.currentIndex = i;
        }
        StringBuilder c = new StringBuilder().append("value___").append(i).append("__filed__");
        c.append(this.currentIndex);
        LogUtils.d(c.toString());
        invalidate();
    }

    public final int getCount() {
        return this.count;
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final int getMax_count() {
        return this.maxCount;
    }

    public final int getMPointRaidus() {
        return this.pointRadius;
    }

    public final int getMPointSpace() {
        return this.pointSpace;
    }

    public final Paint getMPaint() {
        return this.paint;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getCount() > 1) {
            // Dots start from a fixed left offset of 5 and a top offset of 18, each converted by
            // pxForView, and then stack downwards.
            int paintingLeft = ViewExtKt.pxForView(5, this);
            int paintingTop = ViewExtKt.pxForView(18, this);
            int count = getCount();
            for (int i = 0; i < count; i++) {
                // Alpha is set on the shared paint before each circle, so each dot gets its own
                // value even though the paint is reused.
                this.paint.setAlpha(getCurrentIndex() == i ? 255 : 125);
                if (canvas != null) {
                    canvas.drawCircle((float) (paintingLeft + this.pointRadius), (float) (paintingTop + this.pointRadius), (float) this.pointRadius, this.paint);
                }
                // Each step moves down by one diameter plus the gap: with a radius of 2 and a gap
                // of 5 in converted units, that is 4 + 5 = 9.
                paintingTop += (this.pointRadius * 2) + this.pointSpace;
            }
        }
    }
}
