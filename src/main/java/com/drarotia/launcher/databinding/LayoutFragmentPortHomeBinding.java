package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Same field names and types as the theme 1 home binding. The two classes share no common type.
 */
public final class LayoutFragmentPortHomeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout rootLayoutApp;
    @NonNull
    public final LinearLayout rootLayoutMusicLyric;
    @NonNull
    public final LinearLayout rootLayoutStopWatch;
    /**
     * Fragment hosts. Fragments are placed into them through a FragmentManager using the
     * container's id; the reference here is only the view.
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
     * A HorizontalScrollView accepts only one direct child. Adding more views must go through that
     * child, not the scroll view.
     */
    @NonNull
    public final HorizontalScrollView horizontalScrollView;
    @NonNull
    public final FragmentContainerView mapFragmentContainerView;

    /**
     * Four LinearLayout and three FragmentContainerView arguments are positional. A swap compiles
     * but binds a field to the wrong view.
     */
    public LayoutFragmentPortHomeBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout rootLayoutApp, @NonNull LinearLayout rootLayoutMusicLyric, @NonNull LinearLayout rootLayoutStopWatch, @NonNull FragmentContainerView containerViewCar, @NonNull FragmentContainerView contentContainerView, @NonNull LinearLayout rootLayoutWeather, @NonNull LinearLayout contentContainer, @NonNull HorizontalScrollView horizontalScrollView, @NonNull FragmentContainerView mapFragmentContainerView) {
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
