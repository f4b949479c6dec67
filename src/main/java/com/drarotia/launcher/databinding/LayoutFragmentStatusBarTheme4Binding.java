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
 * Theme 4 status bar binding: three image views, two dark-mode image views, a Lottie animation,
 * the AI voice view and a content layout, with no text view.
 */
public final class LayoutFragmentStatusBarTheme4Binding implements ViewBinding {

    @NonNull
    public final GraphicZoomRelativeLayout rootView;
    @NonNull
    public final AppCompatImageView firstImageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final DarkModeImageView firstDarkModeImageView;
    @NonNull
    public final DarkModeImageView secondDarkModeImageView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final AppCompatImageView thirdImageView;
    @NonNull
    public final AiVoiceChangeView aiVoiceChangeView;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The image view and dark-mode image view parameters form same-type runs that must keep the
     * declared order, since a swap compiles silently.
     */
    public LayoutFragmentStatusBarTheme4Binding(@NonNull GraphicZoomRelativeLayout rootView,
            @NonNull AppCompatImageView firstImageView, @NonNull AppCompatImageView secondImageView,
            @NonNull DarkModeImageView firstDarkModeImageView, @NonNull DarkModeImageView secondDarkModeImageView,
            @NonNull LottieAnimationView lottieView, @NonNull AppCompatImageView thirdImageView,
            @NonNull AiVoiceChangeView aiVoiceChangeView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstDarkModeImageView = firstDarkModeImageView;
        this.secondDarkModeImageView = secondDarkModeImageView;
        this.lottieView = lottieView;
        this.thirdImageView = thirdImageView;
        this.aiVoiceChangeView = aiVoiceChangeView;
        this.contentLayout = contentLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
