package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the side layout and two fragment containers under a LinearLayout root. Every field is
 * final and is set once, in the constructor.
 */
public final class LayoutFragmentHomeTheme2FirstSubBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final LinearLayout sideLayout;

    @NonNull
    public final FragmentContainerView firstFragmentContainer;

    @NonNull
    public final FragmentContainerView secondFragmentContainer;

    public LayoutFragmentHomeTheme2FirstSubBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout sideLayout,
            @NonNull FragmentContainerView firstFragmentContainer,
            @NonNull FragmentContainerView secondFragmentContainer) {
        this.rootView = rootView;
        this.sideLayout = sideLayout;
        this.firstFragmentContainer = firstFragmentContainer;
        this.secondFragmentContainer = secondFragmentContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
