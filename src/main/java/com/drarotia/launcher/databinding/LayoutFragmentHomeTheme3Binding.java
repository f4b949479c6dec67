package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Binds a RelativeLayout root that holds a title, left and right labels, and a body layout with
 * three fragment containers.
 */
public final class LayoutFragmentHomeTheme3Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final DarkModeTextView leftText;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final FragmentContainerView firstFragment;

    @NonNull
    public final FragmentContainerView secondFragment;

    @NonNull
    public final FragmentContainerView thirdFragment;

    @NonNull
    public final DarkModeTextView rightText;

    @NonNull
    public final DarkModeTextView titleText;

    /**
     * firstFragment, secondFragment and thirdFragment share one type, as do the three text views.
     * A swapped argument compiles, so the order must match the field names.
     */
    public LayoutFragmentHomeTheme3Binding(@NonNull RelativeLayout rootView,
            @NonNull DarkModeTextView leftText,
            @NonNull LinearLayout bodyLayout,
            @NonNull FragmentContainerView firstFragment,
            @NonNull FragmentContainerView secondFragment,
            @NonNull FragmentContainerView thirdFragment,
            @NonNull DarkModeTextView rightText,
            @NonNull DarkModeTextView titleText) {
        this.rootView = rootView;
        this.leftText = leftText;
        this.bodyLayout = bodyLayout;
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
        this.thirdFragment = thirdFragment;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
