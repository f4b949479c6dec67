/*
 * A GridLayoutManager whose layout pass cannot propagate failures. Any Throwable thrown by the
 * superclass onLayoutChildren is caught and printed, so a bad layout pass does not crash the
 * RecyclerView.
 */
package com.drarotia.launcher.main.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class GridLayoutManagerWrap extends GridLayoutManager {
    public GridLayoutManagerWrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Catching Throwable also swallows Errors. The pass simply ends and whatever the
        // superclass had laid out so far remains.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

}
