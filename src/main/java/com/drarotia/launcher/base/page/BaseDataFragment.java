/*
 * Makes onResume final, so subclasses react to resumes only through refreshOnResume, gated by a
 * public flag that records whether the first resume has passed.
 */
package com.drarotia.launcher.base.page;

/**
 * 第一次 onResume 时不刷新，之后每次 onResume 都调用 refreshOnResume()。
 */
public abstract class BaseDataFragment extends BaseFragment {

    /**
     * Never cleared in this class, so only the first resume of an instance is skipped; setting it
     * to true beforehand makes even that resume refresh.
     */
    public boolean firstResumeDone = false;

    public abstract void refreshOnResume();

    @Override
    public final void onResume() {
        super.onResume();
        if (!firstResumeDone) {
            firstResumeDone = true;
            return;
        }
        refreshOnResume();
    }
}
