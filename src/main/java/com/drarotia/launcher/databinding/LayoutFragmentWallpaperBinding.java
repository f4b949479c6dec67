/*
 * Binds the wallpaper screen: tabs, a ViewPager2 of wallpaper pages, filter and upload controls, a
 * share button, and the image loop switch with its icons and tip text. bind looks up fourteen
 * child ids in a fixed order and builds a binding only when every one is found. The first missing
 * id ends construction with a NullPointerException naming it. The root is kept as a plain View and
 * is never cast.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_wallpaper.xml (FrameLayout root): bottomShadow, btnShare, filter,
 * imageLoopWrap, loop, switchImageLoop, tabWallpaperCenter, tabWallpaperMine, textImageLoop,
 * textLoopWallpaperTip, tipImageLoop, upload, wallpaperFilterWrap, wallpaperViewPager.
 */
public final class LayoutFragmentWallpaperBinding implements ViewBinding {
  /**
   * Declared as View and passed to the constructor without a cast. bind therefore accepts any root
   * class and cannot fail with ClassCastException at the root.
   */
  @NonNull
  public final View rootView;

  /**
   * Several children are typed as plain View: this one, filter, loop, tabWallpaperCenter,
   * tabWallpaperMine and upload. Any view class at their ids passes the lookup.
   */
  @NonNull
  public final View bottomShadow;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final View filter;

  @NonNull
  public final FrameLayout imageLoopWrap;

  @NonNull
  public final View loop;

  /**
   * Must be a SwitchCompat; another class at id switch_image_loop fails the implicit cast with
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchImageLoop;

  @NonNull
  public final View tabWallpaperCenter;

  @NonNull
  public final View tabWallpaperMine;

  @NonNull
  public final AppCompatImageView textImageLoop;

  @NonNull
  public final TextView textLoopWallpaperTip;

  @NonNull
  public final AppCompatImageView tipImageLoop;

  @NonNull
  public final View upload;

  @NonNull
  public final FrameLayout wallpaperFilterWrap;

  @NonNull
  public final ViewPager2 wallpaperViewPager;

  public LayoutFragmentWallpaperBinding(@NonNull View rootView, @NonNull View bottomShadow, @NonNull AppCompatImageView btnShare, @NonNull View filter, @NonNull FrameLayout imageLoopWrap, @NonNull View loop, @NonNull SwitchCompat switchImageLoop, @NonNull View tabWallpaperCenter, @NonNull View tabWallpaperMine, @NonNull AppCompatImageView textImageLoop, @NonNull TextView textLoopWallpaperTip, @NonNull AppCompatImageView tipImageLoop, @NonNull View upload, @NonNull FrameLayout wallpaperFilterWrap, @NonNull ViewPager2 wallpaperViewPager) {
    this.rootView = rootView;
    this.bottomShadow = bottomShadow;
    this.btnShare = btnShare;
    this.filter = filter;
    this.imageLoopWrap = imageLoopWrap;
    this.loop = loop;
    this.switchImageLoop = switchImageLoop;
    this.tabWallpaperCenter = tabWallpaperCenter;
    this.tabWallpaperMine = tabWallpaperMine;
    this.textImageLoop = textImageLoop;
    this.textLoopWallpaperTip = textLoopWallpaperTip;
    this.tipImageLoop = tipImageLoop;
    this.upload = upload;
    this.wallpaperFilterWrap = wallpaperFilterWrap;
    this.wallpaperViewPager = wallpaperViewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentWallpaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params. Attaching goes through addView when asked, and a
    // null parent then throws.
    View root = inflater.inflate(R.layout.layout_fragment_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // With fourteen lookups, order decides what gets reported. If both upload and
    // wallpaper_view_pager are absent, the search breaks at upload and the message names upload.
    // Fixing one missing view can then reveal the next on the following run.
    missingId: {
      id = R.id.bottom_shadow;
      View bottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (bottomShadow == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.filter;
      View filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.image_loop_wrap;
      FrameLayout imageLoopWrap = ViewBindings.findChildViewById(rootView, id);
      if (imageLoopWrap == null) {
        break missingId;
      }

      id = R.id.loop;
      View loop = ViewBindings.findChildViewById(rootView, id);
      if (loop == null) {
        break missingId;
      }

      id = R.id.switch_image_loop;
      SwitchCompat switchImageLoop = ViewBindings.findChildViewById(rootView, id);
      if (switchImageLoop == null) {
        break missingId;
      }

      id = R.id.tab_wallpaper_center;
      View tabWallpaperCenter = ViewBindings.findChildViewById(rootView, id);
      if (tabWallpaperCenter == null) {
        break missingId;
      }

      id = R.id.tab_wallpaper_mine;
      View tabWallpaperMine = ViewBindings.findChildViewById(rootView, id);
      if (tabWallpaperMine == null) {
        break missingId;
      }

      id = R.id.text_image_loop;
      AppCompatImageView textImageLoop = ViewBindings.findChildViewById(rootView, id);
      if (textImageLoop == null) {
        break missingId;
      }

      id = R.id.text_loop_wallpaper_tip;
      TextView textLoopWallpaperTip = ViewBindings.findChildViewById(rootView, id);
      if (textLoopWallpaperTip == null) {
        break missingId;
      }

      id = R.id.tip_image_loop;
      AppCompatImageView tipImageLoop = ViewBindings.findChildViewById(rootView, id);
      if (tipImageLoop == null) {
        break missingId;
      }

      id = R.id.upload;
      View upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      id = R.id.wallpaper_filter_wrap;
      FrameLayout wallpaperFilterWrap = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperFilterWrap == null) {
        break missingId;
      }

      id = R.id.wallpaper_view_pager;
      // The last lookup. If a view other than a ViewPager2 carries this id, it throws
      // ClassCastException instead of breaking.
      ViewPager2 wallpaperViewPager = ViewBindings.findChildViewById(rootView, id);
      if (wallpaperViewPager == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; rootView is passed through unchanged.
      return new LayoutFragmentWallpaperBinding(rootView, bottomShadow, btnShare, filter, imageLoopWrap, loop, switchImageLoop, tabWallpaperCenter, tabWallpaperMine, textImageLoop, textLoopWallpaperTip, tipImageLoop, upload, wallpaperFilterWrap, wallpaperViewPager);
    }
    // getResourceName turns the integer id into its full package:type/entry name, which is
    // appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
