package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Playback position is shown in a plain ProgressBar, which, unlike a SeekBar, takes no drag input.
 */
public final class LayoutFragmentHomeTheme4PluginMusicBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView coverImage;

    @NonNull
    public final AppCompatTextView durationText;

    @NonNull
    public final TextView artistText;

    @NonNull
    public final AppCompatImageView listButton;

    @NonNull
    public final AppCompatImageView modeButton;

    @NonNull
    public final AppCompatImageView nextButton;

    @NonNull
    public final AppCompatImageView playButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final AppCompatImageView previousButton;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Six of the twelve arguments are AppCompatImageView: cover, list, mode, next, play and
     * previous. A swap among them compiles and binds a click target to the wrong view, so the
     * order must follow the field names.
     */
    public LayoutFragmentHomeTheme4PluginMusicBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView coverImage,
            @NonNull AppCompatTextView durationText,
            @NonNull TextView artistText,
            @NonNull AppCompatImageView listButton,
            @NonNull AppCompatImageView modeButton,
            @NonNull AppCompatImageView nextButton,
            @NonNull AppCompatImageView playButton,
            @NonNull ProgressBar progressBar,
            @NonNull AppCompatImageView previousButton,
            @NonNull TextView timeText,
            @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.durationText = durationText;
        this.artistText = artistText;
        this.listButton = listButton;
        this.modeButton = modeButton;
        this.nextButton = nextButton;
        this.playButton = playButton;
        this.progressBar = progressBar;
        this.previousButton = previousButton;
        this.timeText = timeText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
