/*
 * Draws the hour, minute and second hands of an analog clock, each rotated by an angle field
 * around the view centre. startClock seeds the angles from the current time and schedules a
 * ClockTicker every second on the timer. Attaching or becoming visible starts the clock, while
 * detaching or hiding cancels and drops the timer. The running flag prevents a second start.
 * onSizeChanged supplies the centre and radius for drawing, plus the last size that measureSize
 * uses to cap AT_MOST specs.
 */
package com.drarotia.launcher.main.lockscreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.R;

import app.clock.ClockTicker;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 时钟 view
 */
public class ClockView extends View {

    public Timer timer;
    public int viewWidth, viewHeight;
    public int centerX, centerY;
    public float radius;
    public float hourHandWidth, minuteHandWidth, secondHandWidth;
    public float secondAngle, minuteAngle, hourAngle;
    public int secondColor, minuteColor, hourColor;
    public int textColor;
    public Paint fillPaint;
    public Paint handPaint;
    public Paint textPaint;
    public Path handPath;
    public boolean running;

    public ClockView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        new TimerTask() {
            @Override
            public void run() {
                if (secondAngle == 360)
                    secondAngle = 0;
                if (minuteAngle == 360)
                    minuteAngle = 0;
                if (hourAngle == 360)
                    hourAngle = 0;
                secondAngle += 6;
                minuteAngle += 0.1f;
                hourAngle += 0.1f / 12;
                postInvalidate();
            }
        };
        timer = new Timer();
        running = false;
        LogUtils.d("Clock View init init Paint---" );
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.Clock);
        ta.getDimension(1, DensityUtils.dpToPx(context, 4.0f));
        ta.getDimension(3, DensityUtils.dpToPx(context, 1.0f));
        ta.getDimension(2, DensityUtils.dpToPx(context, 8.0f));
        ta.getDimension(13, DensityUtils.dpToPx(context, 2f));
        ta.getDimension(12, DensityUtils.dpToPx(context, 14f));
        // Attribute indices are positions in R.styleable.Clock. Missing values fall back to dp
        // defaults converted to pixels, for example 6dp for the hour hand.
        hourHandWidth = ta.getDimension(5, DensityUtils.dpToPx(context, 6f));
        minuteHandWidth = ta.getDimension(7, DensityUtils.dpToPx(context, 4f));
        secondHandWidth = ta.getDimension(10, DensityUtils.dpToPx(context, 2f));

        ta.getColor(0, Color.RED);
        hourColor = ta.getColor(4, Color.BLACK);
        minuteColor = ta.getColor(6, Color.BLACK);
        secondColor = ta.getColor(9, Color.RED);
        ta.getColor(11, Color.GRAY);
        textColor = ta.getColor(8, Color.BLACK);
        ta.recycle();

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        handPaint = new Paint();
        handPath = new Path();
        handPaint.setAntiAlias(true);
        handPaint.setStyle(Paint.Style.FILL);
        handPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint();
        handPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        // Paint text size is in pixels, so 31 does not scale with density.
        textPaint.setTextSize(31);
        textPaint.setColor(textColor);
    }

    /**
     * Both onAttachedToWindow and onVisibilityChanged call this, and running makes the second call
     * a no-op until a stop clears it.
     */
    public final void startClock() {
        if (running)
            return;
        running = true;
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        if (hour < 24 && hour >= 0 && minute < 60 && minute >= 0 && second < 60 && second >= 0) {
            if (hour >= 12) {
                // Hands are drawn pointing down (+y), so 180 is subtracted to make zero degrees
                // point up. Example: 3:30:00 gives (0 + 0.5 + 3) * 30 - 180 = -75, which is 105
                // degrees clockwise from twelve. The minute hand gives 30 * 6 - 180 = 0, pointing
                // down at six.
                hourAngle = ((1.0f * second / 3600) + ((minute * 1.0f / 60) + hour) - 12) * 30 - 180;
            } else {
                hourAngle = ((1.0f * second / 3600) + ((minute * 1.0f / 60) + hour)) * 30 - 180;
            }
            minuteAngle = ((second * 1.0f / 60) + minute) * 6 - 180;
            // An invalid time only shows a toast. The angles keep their previous values, and the
            // timer is still scheduled below.
            secondAngle = second * 6 - 180;
        } else
            Toast.makeText(getContext(), "时间不正确", Toast.LENGTH_SHORT).show();

        // The stop paths null the timer after cancel, and a cancelled java.util.Timer cannot
        // schedule again, so a new one is made on restart.
        if (timer == null)
            timer = new Timer();
        // Zero delay fires the first tick immediately, then every 1000 ms.
        timer.schedule(new ClockTicker(this), 0, 1000);
    }
    /**
     * Integer.MIN_VALUE is AT_MOST, 0 is UNSPECIFIED and 1073741824 is EXACTLY. AT_MOST is capped
     * at the last size from onSizeChanged once it is known; before the first layout the spec size
     * is used.
     */
    public final int measureSize(int measureSpec, boolean isWidth) {
        int size = View.MeasureSpec.getSize(measureSpec);
        int mode = View.MeasureSpec.getMode(measureSpec);

        if (mode != Integer.MIN_VALUE) {
            if (mode != 0) {
                if (mode != 1073741824) {
                    // Any mode other than the three known ones measures as 0.
                    size = 0;
                }
            } else if (isWidth) {
                size = getSuggestedMinimumWidth();
            } else {
                size = getSuggestedMinimumHeight();
            }
        } else {
            int lastSize = isWidth ? this.viewWidth : this.viewHeight;
            // Example: an AT_MOST width of 800 with a last width of 600 measures 600.
            if (lastSize > 0)
                size = Math.min(size, lastSize);
        }

        return size;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.d("onAttachedToWindow-----");
        startClock();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.d("onDetachedFromWindow-----");
        running = false;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moving the origin to the centre lets every hand rotate about (0, 0).
        canvas.translate(centerX, centerY);

        // Each hand's save/restore keeps its rotation from accumulating into the next hand.
        canvas.save();
        handPath.reset();//重置后才能添加路径，不然只操作一次有效
        handPaint.setColor(hourColor);
        handPaint.setStrokeWidth(hourHandWidth);
        canvas.rotate(hourAngle, 0, 0);
        // A triangle 10 px wide at the centre with its tip at half the radius. The line over it
        // reaches 5 px behind the centre and 3 px past the tip.
        handPath.moveTo(5, 0);
        handPath.lineTo(0, (float) (radius * 0.5));
        handPath.lineTo(-5, 0);
        handPath.close();
        canvas.drawPath(handPath, handPaint);
        canvas.drawLine(0, - 5, 0, (float) (radius * 0.5) + 3 , handPaint);
        canvas.restore();

        canvas.save();
        handPath.reset();
        handPaint.setColor(minuteColor);
        handPaint.setStrokeWidth(minuteHandWidth);
        canvas.rotate(minuteAngle, 0, 0);
        handPath.moveTo(5, 0);
        // The same shape as the hour hand but longer, reaching 65% of the radius.
        handPath.lineTo(0, (float) (radius * 0.65));
        handPath.lineTo(-5, 0);
        handPath.close();
        canvas.drawPath(handPath, handPaint);
        canvas.drawLine(0, - 5, 0, (float) (radius * 0.65) + 3 , handPaint);
        canvas.restore();

        canvas.save();
        handPaint.setColor(secondColor);
        handPaint.setStrokeWidth(secondHandWidth);
        canvas.rotate(secondAngle, 0, 0);
        int secondTailSize = 30;
        // The second hand is a plain line with a 30 px tail behind the centre, reaching 95% of the
        // radius.
        canvas.drawLine(0, - secondTailSize, 0, (float) (radius * 0.95),handPaint);
        canvas.restore();

        handPaint.setColor(secondColor);
        // Drawn after the last restore, so the hub is unrotated. Its diameter equals the hour-hand
        // width.
        canvas.drawCircle(0, 0,  hourHandWidth / 2, handPaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = this.measureSize(widthMeasureSpec, true);
        int height = this.measureSize(heightMeasureSpec, false);
        this.setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        centerX = w / 2;
        centerY = h / 2;
        // The radius comes from the width only. For example, 400x600 gives radius 200 centred at
        // (200, 300).
        radius = centerX;
    }


    @Override
    public final void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        LogUtils.d("onVisibilityChanged-----" + changedView);
        if (visibility == View.VISIBLE) {
            startClock();
        } else {
            // Hiding stops ticks the same way as detaching, so the clock resumes from the real
            // time when it is shown again.
            running = false;
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
    }


    public static final class DensityUtils {

        /**
         * 将 dp 值四舍五入转换为像素值。
         *
         * @param context 上下文对象实例。
         * @param value 给定的 dp 值。
         * @return 转换后的像素值。
         */
        public static int dpToPx(Context context, float value) {
            final float density = context.getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncating rounds to the nearest pixel. For example, density 2.75
            // and 4dp gives 11.5, which becomes 11.
            return (int) (density * value + 0.5d);
        }
    }
}
