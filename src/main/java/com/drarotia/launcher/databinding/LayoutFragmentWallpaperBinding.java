package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * rootView is typed View, not a layout class, so getRoot callers must not assume a particular
 * container type.
 */
public final class LayoutFragmentWallpaperBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Every field marked Nullable may be null and needs a check before use; only rootView, tvPos,
   * tvTitle and viewPager2 are non-null.
   */
  @Nullable
  public final AppCompatImageView bottomCtnLeft;

  @Nullable
  public final AppCompatImageView bottomCtnRight;

  @Nullable
  public final LinearLayout bottomLayout;

  @Nullable
  public final View bottomShadow;

  @Nullable
  public final AppCompatImageView btnShare;

  @Nullable
  public final SwitchCompat btnSwitch;

  @Nullable
  public final AppCompatImageView ivPreview;

  @Nullable
  public final AppCompatImageView leftCtn;

  @NonNull
  public final TextView tvPos;

  @NonNull
  public final TextView tvTitle;

  @Nullable
  public final TextView tvDesc;

  @Nullable
  public final FrameLayout videoContent;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Argument order differs from field order, and the several AppCompatImageView and TextView
   * parameters accept each other, so a misplaced argument compiles.
   */
  public LayoutFragmentWallpaperBinding(@NonNull View rootView,
      @Nullable View bottomShadow, @Nullable AppCompatImageView bottomCtnLeft,
      @Nullable LinearLayout bottomLayout, @Nullable AppCompatImageView btnShare,
      @Nullable SwitchCompat btnSwitch, @NonNull TextView tvPos, @NonNull TextView tvTitle,
      @Nullable AppCompatImageView ivPreview, @Nullable TextView tvDesc,
      @Nullable AppCompatImageView leftCtn, @Nullable AppCompatImageView bottomCtnRight,
      @Nullable FrameLayout videoContent, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.bottomCtnLeft = bottomCtnLeft;
    this.bottomCtnRight = bottomCtnRight;
    this.bottomLayout = bottomLayout;
    this.bottomShadow = bottomShadow;
    this.btnShare = btnShare;
    this.btnSwitch = btnSwitch;
    this.ivPreview = ivPreview;
    this.leftCtn = leftCtn;
    this.tvPos = tvPos;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.videoContent = videoContent;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
