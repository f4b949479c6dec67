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
 * Status bar theme 1 binding. A GraphicZoomRelativeLayout root holds dark-mode text and image
 * views, three image views, a Lottie animation, the AI voice view and a content layout.
 */
public final class LayoutFragmentStatusBarTheme1Binding implements ViewBinding {

    @NonNull
    public final GraphicZoomRelativeLayout rootView;
    @NonNull
    public final DarkModeTextView textView;
    @NonNull
    public final AppCompatImageView firstImageView;
    @NonNull
    public final AppCompatImageView secondImageView;
    @NonNull
    public final DarkModeImageView darkModeImageView;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final AppCompatImageView thirdImageView;
    @NonNull
    public final AiVoiceChangeView aiVoiceChangeView;
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Three AppCompatImageView parameters share a type, so their order alone decides which field
     * each view lands in.
     */
    public LayoutFragmentStatusBarTheme1Binding(@NonNull GraphicZoomRelativeLayout rootView,
            @NonNull DarkModeTextView textView, @NonNull AppCompatImageView firstImageView,
            @NonNull AppCompatImageView secondImageView, @NonNull DarkModeImageView darkModeImageView,
            @NonNull LottieAnimationView lottieView, @NonNull AppCompatImageView thirdImageView,
            @NonNull AiVoiceChangeView aiVoiceChangeView, @NonNull LinearLayout contentLayout) {
        this.rootView = rootView;
        this.textView = textView;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
        this.darkModeImageView = darkModeImageView;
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
