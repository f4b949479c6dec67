/*
 * Runs loadData on the first onResume after each onCreate, because onCreate resets the flag; both
 * lifecycle methods are final, so subclasses load only through loadData.
 */
package com.drarotia.launcher.base.page;

import android.os.Bundle;

public abstract class BaseViewPagerFragment extends BaseFragment {

    public boolean loaded;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loaded = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            loadData();
        }
    }

    public abstract void loadData();
}
