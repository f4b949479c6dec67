/*
 * Abstract lock-screen layout that keeps its context and has subclasses build their views and bind
 * almanac data.
 */
package com.drarotia.launcher.main.lockscreen;

import android.content.Context;
import android.widget.LinearLayout;

import com.sf.base.Wuxing;

/**
 * 锁屏 布局类
 */
public abstract class BaseLockScreenLayout extends LinearLayout {

    public Context mContext;


    public BaseLockScreenLayout(Context context) {
        super(context, null, 0);
        this.mContext = context;
        // Runs inside the base constructor, so a subclass's own field initializers have not run
        // yet when setupViews executes.
        this.setupViews();
    }


    public abstract void setupViews();

    public abstract void bindAlmanac(Wuxing.HuangLi almanac);

    public final Context getMContext() {
        return this.mContext;
    }

    public final void setMContext(Context ctx) {
        this.mContext = ctx;
    }
}
