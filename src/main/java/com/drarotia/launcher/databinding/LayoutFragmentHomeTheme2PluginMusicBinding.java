package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Binds the controls of one music card under a ConstraintLayout root: three plain images, three
 * playback buttons, a seek bar and four text views. All fields are final.
 */
public final class LayoutFragmentHomeTheme2PluginMusicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final DarkModeTextView artistText;

    @NonNull
    public final DarkModeTextView currentTimeText;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final DarkModeImageView nextButton;

    @NonNull
    public final DarkModeImageView playButton;

    @NonNull
    public final DarkModeImageView previousButton;

    @NonNull
    public final AppCompatSeekBar progressSeekBar;

    @NonNull
    public final AppCompatImageView moreButton;

    @NonNull
    public final DarkModeTextView titleText;

    @NonNull
    public final DarkModeTextView totalTimeText;

    /**
     * Twelve arguments are taken by position, and several share a type: three AppCompatImageView,
     * three DarkModeImageView and four DarkModeTextView. A mix-up within one type compiles and
     * wires a button or label to the wrong view, so keep the order matching the field names.
     */
    public LayoutFragmentHomeTheme2PluginMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView firstImage,
            @NonNull DarkModeTextView artistText,
            @NonNull DarkModeTextView currentTimeText,
            @NonNull AppCompatImageView coverImage,
            @NonNull DarkModeImageView nextButton,
            @NonNull DarkModeImageView playButton,
            @NonNull DarkModeImageView previousButton,
            @NonNull AppCompatSeekBar progressSeekBar,
            @NonNull AppCompatImageView moreButton,
            @NonNull DarkModeTextView titleText,
            @NonNull DarkModeTextView totalTimeText) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.artistText = artistText;
        this.currentTimeText = currentTimeText;
        this.coverImage = coverImage;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.previousButton = previousButton;
        this.progressSeekBar = progressSeekBar;
        this.moreButton = moreButton;
        this.titleText = titleText;
        this.totalTimeText = totalTimeText;
    }

    /**
     * Returns the ConstraintLayout root, widened to View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
