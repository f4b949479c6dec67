/*
 * Final TabLayout subclass whose constructors and setSelectedTabIndicator pass straight through to
 * the Material TabLayout, so tabs, indicator drawing and styling behave as in the library class.
 */
package com.drarotia.launcher.main.widgets.v4;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Description：兼容性TabLayout<br>
 */
public final class AppCompatTabLayout extends TabLayout {

    protected AppCompatTabLayout() {
        super(null, null);
    }

    public AppCompatTabLayout(Context context) {
        super(context);
    }

    public AppCompatTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * defStyleAttr selects the theme attribute whose style supplies defaults for attributes not
     * set in XML.
     */
    public AppCompatTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final float getTabIndicatorWidth() {
        return 0.0F;
    }

    public final float getTabIndicatorHeight() {
        return 0.0F;
    }

    @Override
    public void setSelectedTabIndicator(Drawable tabSelectedIndicator) {
        super.setSelectedTabIndicator(tabSelectedIndicator);
    }
}
