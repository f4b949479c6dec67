package com.drarotia.launcher.main.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.widget.handlers.WheelSnapRunnable;

/**
 * Vertical wheel of text items. itemOffset blank rows pad both ends, so the selected item sits in
 * the middle of the 2 * itemOffset + 1 visible rows. After a drag, scrollerTask (WheelSnapRunnable)
 * waits for the scroll to settle, snaps to an item and calls notifySelected.
 */
public class WheelView extends ScrollView {

    /** Receives selectedIndex, which counts the leading blank rows (the first item is itemOffset). */
    public abstract static class OnItemSelectedListener {
        public abstract void onItemSelected(int index);
    }

    /** Blank rows above and below the items. */
    public int itemOffset = 1;
    public int itemHeight = 0;
    /** Row index including the leading blank rows. */
    public int selectedIndex = 1;
    /** Scroll position seen by the last settle check. */
    public int initialY;
    /** Milliseconds between two settle checks. */
    public int checkDelay = 50;
    public final Runnable scrollerTask = new WheelSnapRunnable(this);

    private final LinearLayout views;
    private final List<String> items = new ArrayList<>();
    private OnItemSelectedListener onWheelViewListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        views = new LinearLayout(context);
        views.setOrientation(LinearLayout.VERTICAL);
        addView(views);
    }

    public void setOffset(int offset) {
        itemOffset = offset;
    }

    public void setItems(List<String> list) {
        items.clear();
        for (int i = 0; i < itemOffset; i++) {
            items.add("");
        }
        items.addAll(list);
        for (int i = 0; i < itemOffset; i++) {
            items.add("");
        }
        views.removeAllViews();
        for (String item : items) {
            views.addView(createView(item));
        }
        requestLayout();
    }

    private TextView createView(String item) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setSingleLine(true);
        tv.setGravity(Gravity.CENTER);
        tv.setText(item);
        if (itemHeight == 0) {
            tv.measure(0, 0);
            itemHeight = tv.getMeasuredHeight();
        }
        return tv;
    }

    /** Shows exactly 2 * itemOffset + 1 rows once the row height is known. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (itemHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(itemHeight * (itemOffset * 2 + 1),
                    MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initialY = getScrollY();
            postDelayed(scrollerTask, checkDelay);
        }
        return super.onTouchEvent(ev);
    }

    /** Scrolls to position (counted without the blank rows) and reports it to the listener. */
    public void setSeletion(final int position) {
        selectedIndex = position + itemOffset;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, position * itemHeight);
            }
        });
        notifySelected(this);
    }

    /** The selected position counted without the leading blank rows. */
    public int getSeletedIndex() {
        return selectedIndex - itemOffset;
    }

    public void setOnWheelViewListener(OnItemSelectedListener listener) {
        onWheelViewListener = listener;
    }

    public static void notifySelected(WheelView wheel) {
        if (wheel.onWheelViewListener != null) {
            wheel.onWheelViewListener.onItemSelected(wheel.selectedIndex);
        }
    }
}
