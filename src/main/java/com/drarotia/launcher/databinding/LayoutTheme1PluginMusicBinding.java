package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.service.plugin.builtin.music.impl.widget.MarqueeTextView;

/**
 * Binding for the theme music plugin card. It holds the playback controls, a title and a scrolling
 * marquee text, all fixed at construction.
 */
public final class LayoutTheme1PluginMusicBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final AppCompatImageView prevImage;

    @NonNull
    public final AppCompatImageView playImage;

    @NonNull
    public final AppCompatImageView nextImage;

    @NonNull
    public final AppCompatImageView modeImage;

    @NonNull
    public final AppCompatImageView likeImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final MarqueeTextView marqueeText;

    /**
     * The image arguments share one type, so their position decides the mapping. likeImage is
     * filled from the likeImageView argument.
     */
    public LayoutTheme1PluginMusicBinding(@NonNull View rootView,
            @NonNull AppCompatImageView prevImage, @NonNull AppCompatImageView playImage,
            @NonNull AppCompatImageView pauseImage, @NonNull AppCompatImageView nextImage,
            @NonNull AppCompatImageView modeImage, @NonNull AppCompatImageView likeImageView,
            @NonNull TextView titleText, @NonNull MarqueeTextView marqueeText) {
        this.root = rootView;
        this.prevImage = prevImage;
        this.playImage = playImage;
        this.nextImage = nextImage;
        this.modeImage = modeImage;
        this.likeImage = likeImageView;
        this.titleText = titleText;
        this.marqueeText = marqueeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
