package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomRelativeLayout;

/**
 * Theme 2 status bar binding. It keeps theme 1's text, Lottie, AI voice and content views, and has
 * three DarkModeImageView fields where theme 1 has one.
 */
public final class LayoutFragmentStatusBarTheme2Binding implements ViewBinding {

    @NonNull
    public final GraphicZoomRelativeLayout rootView;
    @NonNull
    public final DarkModeTextView textView;
    @NonNull
    public final AppCompatImageView firstImageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final DarkModeImageView firstDarkModeImageView;
    @NonNull
    public final DarkModeImageView secondDarkModeImageView;
    @NonNull
    public final DarkModeImageView thirdDarkModeImageView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final AppCompatImageView thirdImageView;
    @NonNull
    public final AiVoiceChangeView aiVoiceChangeView;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The AppCompatImageView and DarkModeImageView parameters come in same-type runs. If the call
     * order differs from the field order, views bind to the wrong names without a compile error.
     */
    public LayoutFragmentStatusBarTheme2Binding(@NonNull GraphicZoomRelativeLayout rootView,
            @NonNull DarkModeTextView textView, @NonNull AppCompatImageView firstImageView,
            @NonNull AppCompatImageView secondImageView, @NonNull DarkModeImageView firstDarkModeImageView,
            @NonNull DarkModeImageView secondDarkModeImageView, @NonNull DarkModeImageView thirdDarkModeImageView,
            @NonNull LottieAnimationView lottieView, @NonNull AppCompatImageView thirdImageView,
            @NonNull AiVoiceChangeView aiVoiceChangeView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.textView = textView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.firstDarkModeImageView = firstDarkModeImageView;
        this.secondDarkModeImageView = secondDarkModeImageView;
        this.thirdDarkModeImageView = thirdDarkModeImageView;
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
