package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the year progress card: a root, a seek bar and one label.
 */
public final class LayoutFragmentPluginYearProgress3x1Binding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A SeekBar ranges from 0 to 100 unless its max is changed. For example, progress 25 fills a
     * quarter of the bar.
     */
    @NonNull
    public final AppCompatSeekBar progressSeekBar;
    @NonNull
    public final TextView yearProgressTextView;

    public LayoutFragmentPluginYearProgress3x1Binding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatSeekBar progressSeekBar, @NonNull TextView yearProgressTextView) {
        this.rootLayout = rootLayout;
        this.progressSeekBar = progressSeekBar;
        this.yearProgressTextView = yearProgressTextView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
