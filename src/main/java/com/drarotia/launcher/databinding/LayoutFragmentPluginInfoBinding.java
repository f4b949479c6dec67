package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.ai.widget.AiVoiceChangeView;

/**
 * The root plus two image views, two nested ConstraintLayouts, a RecyclerView and an
 * AiVoiceChangeView.
 */
public final class LayoutFragmentPluginInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imageView1;

    @NonNull
    public final AppCompatImageView imageView2;

    @NonNull
    public final ConstraintLayout layout1;

    @NonNull
    public final ConstraintLayout layout2;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AiVoiceChangeView voiceChangeView;

    /**
     * layout1 and layout2 are ConstraintLayouts like rootView, so any of the three fits another's
     * slot. Their order is root, layout1, recycler, then layout2.
     */
    public LayoutFragmentPluginInfoBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView1,
            @NonNull ConstraintLayout layout1, @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout layout2,
            @NonNull AiVoiceChangeView voiceChangeView, @NonNull AppCompatImageView imageView2) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.layout1 = layout1;
        this.recyclerView = recyclerView;
        this.layout2 = layout2;
        this.voiceChangeView = voiceChangeView;
        this.imageView2 = imageView2;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
