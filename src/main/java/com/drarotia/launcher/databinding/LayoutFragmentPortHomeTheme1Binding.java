package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Same field names and types as the plain home binding. The two classes are separate types that
 * share no common interface.
 */
public final class LayoutFragmentPortHomeTheme1Binding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout rootLayoutApp;
    @NonNull
    public final LinearLayout rootLayoutMusicLyric;
    @NonNull
    public final LinearLayout rootLayoutStopWatch;
    /**
     * Fragment hosts, addressed by view id in fragment transactions.
     */
    @NonNull
    public final FragmentContainerView containerViewCar;
    @NonNull
    public final FragmentContainerView contentContainerView;
    @NonNull
    public final LinearLayout rootLayoutWeather;
    @NonNull
    public final LinearLayout contentContainer;
    /**
     * A HorizontalScrollView may hold only one direct child.
     */
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
    @NonNull
    public final FragmentContainerView mapFragmentContainerView;

    /**
     * Positional arguments with repeated types. A swapped pair compiles but mis-wires the fields;
     * keep the order matching the field list.
     */
    public LayoutFragmentPortHomeTheme1Binding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout rootLayoutApp, @NonNull LinearLayout rootLayoutMusicLyric, @NonNull LinearLayout rootLayoutStopWatch, @NonNull FragmentContainerView containerViewCar, @NonNull FragmentContainerView contentContainerView, @NonNull LinearLayout rootLayoutWeather, @NonNull LinearLayout contentContainer, @NonNull HorizontalScrollView horizontalScrollView, @NonNull FragmentContainerView mapFragmentContainerView) {
        this.rootLayout = rootLayout;
        this.rootLayoutApp = rootLayoutApp;
        this.rootLayoutMusicLyric = rootLayoutMusicLyric;
        this.rootLayoutStopWatch = rootLayoutStopWatch;
        this.containerViewCar = containerViewCar;
        this.contentContainerView = contentContainerView;
        this.rootLayoutWeather = rootLayoutWeather;
        this.contentContainer = contentContainer;
        this.horizontalScrollView = horizontalScrollView;
        this.mapFragmentContainerView = mapFragmentContainerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
