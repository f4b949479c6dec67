package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomRelativeLayout;

/**
 * Theme 3 status bar binding. Unlike themes 1 and 2 it has no text view field and keeps two
 * AppCompatImageViews.
 */
public final class LayoutFragmentStatusBarTheme3Binding implements ViewBinding {

    @NonNull
    public final GraphicZoomRelativeLayout rootView;
    @NonNull
    public final AppCompatImageView firstImageView;
    @NonNull
    public final DarkModeImageView darkModeImageView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final AiVoiceChangeView aiVoiceChangeView;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * firstImageView and secondImageView are three parameters apart but share a type, so a swap
     * still compiles.
     */
    public LayoutFragmentStatusBarTheme3Binding(@NonNull GraphicZoomRelativeLayout rootView,
            @NonNull AppCompatImageView firstImageView, @NonNull DarkModeImageView darkModeImageView,
            @NonNull LottieAnimationView lottieView, @NonNull AppCompatImageView secondImageView,
            @NonNull AiVoiceChangeView aiVoiceChangeView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.darkModeImageView = darkModeImageView;
        this.lottieView = lottieView;
        this.secondImageView = secondImageView;
        this.aiVoiceChangeView = aiVoiceChangeView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
