/*
 * Makes initViews final, so each call runs createViewModel before initViews2, and subclasses
 * supply both steps.
 */
package com.drarotia.launcher.base.page;

public abstract class BaseVMActivity<VM extends BaseViewModel> extends BaseActivity {

    @Override
    public final void initViews() {
        createViewModel();
        initViews2();
    }

    public abstract VM createViewModel();

    public abstract void initViews2();
}
