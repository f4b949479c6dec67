package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.HorizontalMapProcessBar;

/**
 * Holds one final reference per view of the map card. Each is assigned once in the constructor and
 * never reassigned, so every field stays valid for as long as the binding object lives.
 */
public final class LayoutFragmentPluginTheme1MapNormalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * ConstraintLayout Group: visibility set on a group is pushed to every view it references. It
     * overrides any visibility set directly on those views, so hide or show them through the
     * group.
     */
    @NonNull
    public final Group firstTypeGroup;
    @NonNull
    public final AppCompatImageView firstTypeIconImage;
    /**
     * Separate group with the same rule. Its members follow its visibility, not their own.
     */
    @NonNull
    public final Group secondTypeGroup;
    @NonNull
    public final AppCompatImageView secondTypeIconImage;
    @NonNull
    public final TextView infoFirstText;
    @NonNull
    public final TextView infoSecondText;
    @NonNull
    public final TextView infoThirdText;
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final AppCompatImageView thirdImage;
    @NonNull
    public final AppCompatImageView fourthImage;
    @NonNull
    public final AppCompatImageView fifthImage;
    @NonNull
    public final AppCompatImageView sixthImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View contentDivider;
    @NonNull
    public final AppCompatImageView startIconImage;
    @NonNull
    public final AppCompatImageView endIconImage;
    @NonNull
    public final HorizontalMapProcessBar mapProcessBar;
    @NonNull
    public final TextView startText;
    @NonNull
    public final TextView endText;
    @NonNull
    public final AppCompatImageView firstActionImage;
    @NonNull
    public final AppCompatImageView secondActionImage;
    @NonNull
    public final AppCompatImageView thirdActionImage;
    @NonNull
    public final TextView captionText;
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Arguments are positional and many share a type. Swapping two AppCompatImageView or TextView
     * arguments still compiles but wires a field to the wrong view. Keep the argument order
     * identical to the field list.
     */
    public LayoutFragmentPluginTheme1MapNormalBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group firstTypeGroup, @NonNull AppCompatImageView firstTypeIconImage, @NonNull Group secondTypeGroup, @NonNull AppCompatImageView secondTypeIconImage, @NonNull TextView infoFirstText, @NonNull TextView infoSecondText, @NonNull TextView infoThirdText, @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage, @NonNull AppCompatImageView thirdImage, @NonNull AppCompatImageView fourthImage, @NonNull AppCompatImageView fifthImage, @NonNull AppCompatImageView sixthImage, @NonNull TextView titleText, @NonNull View contentDivider, @NonNull AppCompatImageView startIconImage, @NonNull AppCompatImageView endIconImage, @NonNull HorizontalMapProcessBar mapProcessBar, @NonNull TextView startText, @NonNull TextView endText, @NonNull AppCompatImageView firstActionImage, @NonNull AppCompatImageView secondActionImage, @NonNull AppCompatImageView thirdActionImage, @NonNull TextView captionText, @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.firstTypeGroup = firstTypeGroup;
        this.firstTypeIconImage = firstTypeIconImage;
        this.secondTypeGroup = secondTypeGroup;
        this.secondTypeIconImage = secondTypeIconImage;
        this.infoFirstText = infoFirstText;
        this.infoSecondText = infoSecondText;
        this.infoThirdText = infoThirdText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.fifthImage = fifthImage;
        this.sixthImage = sixthImage;
        this.titleText = titleText;
        this.contentDivider = contentDivider;
        this.startIconImage = startIconImage;
        this.endIconImage = endIconImage;
        this.mapProcessBar = mapProcessBar;
        this.startText = startText;
        this.endText = endText;
        this.firstActionImage = firstActionImage;
        this.secondActionImage = secondActionImage;
        this.thirdActionImage = thirdActionImage;
        this.captionText = captionText;
        this.contentLayout = contentLayout;
    }

    /**
     * Returns the outer ConstraintLayout, not the inner contentLayout. The outer layout is the
     * view to attach to a parent.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
