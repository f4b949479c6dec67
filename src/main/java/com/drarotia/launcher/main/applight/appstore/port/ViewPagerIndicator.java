/*
 * Draws a centred row of page markers: a dot for each page and a wider rounded bar for the current
 * page. pageSize sets how many markers are drawn and currentPage sets which one becomes the bar.
 * Only setCurrentPage requests a redraw, so a new page count appears on the next invalidation,
 * such as the one setCurrentPage causes.
 */
package com.drarotia.launcher.main.applight.appstore.port;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.util.ui.ViewExtKt;

public final class ViewPagerIndicator extends View {

    public int pageSize;

    public int currentPage;

    public final Paint paint = new Paint();

    public ViewPagerIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final int getCurrentPage() {
        return this.currentPage;
    }

    public final int getPageSize() {
        return this.pageSize;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn for a zero or negative page count.
        if (this.getPageSize() <= 0) {
            return;
        }
        int pointHeight = ViewExtKt.pxForView(8, this);
        int pageMargin = ViewExtKt.pxForView(20, this);
        int pointRadius = ViewExtKt.pxForView(6, this);
        int r2 = ViewExtKt.pxForView(10, this);
        int lockRadius = ViewExtKt.pxForView(30, this);
        // Row width is one bar plus a gap and a dot for each remaining page. For 3 pages that is
        // pageMargin + 2 * (r2 + pointRadius), and startX centres that span in the measured width.
        // If currentPage lies outside 0..pageSize-1, every page draws as a dot and the row ends
        // short of the centred span.
        int pointWidths = pageMargin + (r2 + pointRadius) * (this.getPageSize() - 1);
        int startX = (this.getMeasuredWidth() - pointWidths) / 2;
        int i = 0;
        for (int n = this.getPageSize(); i < n; ++i) {
            if (i > 0) {
                startX += r2;
            }

            if (i == this.getCurrentPage()) {
                this.paint.setColor(Color.parseColor("#333333"));
                // The float-coordinate drawRoundRect overload exists from API 21; older versions
                // go through a RectF.
                if (Build.VERSION.SDK_INT >= 21) {
                    if (canvas != null) {
                        canvas.drawRoundRect((float) startX, (float) pointHeight, (float) (startX + pageMargin), (float) (pointHeight + pointRadius), (float) lockRadius, (float) lockRadius, this.paint);
                    }
                } else {
                    RectF rect = new RectF((float) startX, (float) pointHeight, (float) (startX + pageMargin), (float) (pointHeight + pointRadius));
                    if (canvas != null) {
                        canvas.drawRoundRect(rect, (float) lockRadius, (float) lockRadius, this.paint);
                    }
                }

                startX += pageMargin;
            } else {
                this.paint.setColor(Color.parseColor("#666666"));
                if (canvas != null) {
                    // Dots sit in the same vertical band as the bar, pointHeight to pointHeight +
                    // pointRadius. Their radius is pointRadius / 2, rounded down by integer
                    // division.
                    canvas.drawCircle((float) (startX + pointRadius / 2), (float) (pointHeight + pointRadius / 2), (float) (pointRadius / 2), this.paint);
                }
                startX += pointRadius;
            }
        }
    }

    public final void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        this.invalidate();
    }

    public final void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
