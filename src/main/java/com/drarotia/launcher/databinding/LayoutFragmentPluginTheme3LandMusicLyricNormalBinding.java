package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.drarotia.launcherv4.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for layout_fragment_plugin_theme3_land_music_lyric_normal.xml (ConstraintLayout root):
 * actionGroup, bg, contentLayout, desc, hideBg, icon, indicator, indicatorView, leftDown,
 * leftMiddle, leftUp, middleDown, middleUp, next, play, pre, rightDown, rightMiddle, rightUp,
 * title, viewPager, visualizeIcon.
 */
public final class LayoutFragmentPluginTheme3LandMusicLyricNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout actionGroup;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView hideBg;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final AppCompatImageView leftDown;

  @NonNull
  public final AppCompatImageView leftMiddle;

  @NonNull
  public final AppCompatImageView leftUp;

  @NonNull
  public final AppCompatImageView middleDown;

  @NonNull
  public final AppCompatImageView middleUp;

  @NonNull
  public final AppCompatImageView next;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final AppCompatImageView pre;

  @NonNull
  public final AppCompatImageView rightDown;

  @NonNull
  public final AppCompatImageView rightMiddle;

  @NonNull
  public final AppCompatImageView rightUp;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final AppCompatImageView visualizeIcon;

  @NonNull
  public AppCompatImageView shadowTop;

  @NonNull
  public AppCompatImageView shadowBottom;

  @NonNull
  public AppCompatImageView shadowLeft;

  @NonNull
  public AppCompatImageView shadowRight;

  @NonNull
  public AppCompatImageView coverImage;

  @NonNull
  public AppCompatImageView lyricBackground;

  public LayoutFragmentPluginTheme3LandMusicLyricNormalBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout actionGroup, @NonNull AppCompatImageView bg, @NonNull ConstraintLayout contentLayout, @NonNull TextView desc, @NonNull AppCompatImageView hideBg, @NonNull AppCompatImageView icon, @NonNull IndicatorView indicator, @NonNull IndicatorView indicatorView, @NonNull AppCompatImageView leftDown, @NonNull AppCompatImageView leftMiddle, @NonNull AppCompatImageView leftUp, @NonNull AppCompatImageView middleDown, @NonNull AppCompatImageView middleUp, @NonNull AppCompatImageView next, @NonNull AppCompatImageView play, @NonNull AppCompatImageView pre, @NonNull AppCompatImageView rightDown, @NonNull AppCompatImageView rightMiddle, @NonNull AppCompatImageView rightUp, @NonNull TextView title, @NonNull ViewPager viewPager, @NonNull AppCompatImageView visualizeIcon) {
    this.rootLayout = rootLayout;
    this.actionGroup = actionGroup;
    this.bg = bg;
    this.contentLayout = contentLayout;
    this.desc = desc;
    this.hideBg = hideBg;
    this.icon = icon;
    this.indicator = indicator;
    this.indicatorView = indicatorView;
    this.leftDown = leftDown;
    this.leftMiddle = leftMiddle;
    this.leftUp = leftUp;
    this.middleDown = middleDown;
    this.middleUp = middleUp;
    this.next = next;
    this.play = play;
    this.pre = pre;
    this.rightDown = rightDown;
    this.rightMiddle = rightMiddle;
    this.rightUp = rightUp;
    this.title = title;
    this.viewPager = viewPager;
    this.visualizeIcon = visualizeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentPluginTheme3LandMusicLyricNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginTheme3LandMusicLyricNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_theme3_land_music_lyric_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginTheme3LandMusicLyricNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_group;
      FrameLayout actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hide_bg;
      AppCompatImageView hideBg = ViewBindings.findChildViewById(rootView, id);
      if (hideBg == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.indicator_view;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.left_down;
      AppCompatImageView leftDown = ViewBindings.findChildViewById(rootView, id);
      if (leftDown == null) {
        break missingId;
      }

      id = R.id.left_middle;
      AppCompatImageView leftMiddle = ViewBindings.findChildViewById(rootView, id);
      if (leftMiddle == null) {
        break missingId;
      }

      id = R.id.left_up;
      AppCompatImageView leftUp = ViewBindings.findChildViewById(rootView, id);
      if (leftUp == null) {
        break missingId;
      }

      id = R.id.middle_down;
      AppCompatImageView middleDown = ViewBindings.findChildViewById(rootView, id);
      if (middleDown == null) {
        break missingId;
      }

      id = R.id.middle_up;
      AppCompatImageView middleUp = ViewBindings.findChildViewById(rootView, id);
      if (middleUp == null) {
        break missingId;
      }

      id = R.id.next;
      AppCompatImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.pre;
      AppCompatImageView pre = ViewBindings.findChildViewById(rootView, id);
      if (pre == null) {
        break missingId;
      }

      id = R.id.right_down;
      AppCompatImageView rightDown = ViewBindings.findChildViewById(rootView, id);
      if (rightDown == null) {
        break missingId;
      }

      id = R.id.right_middle;
      AppCompatImageView rightMiddle = ViewBindings.findChildViewById(rootView, id);
      if (rightMiddle == null) {
        break missingId;
      }

      id = R.id.right_up;
      AppCompatImageView rightUp = ViewBindings.findChildViewById(rootView, id);
      if (rightUp == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.visualize_icon;
      AppCompatImageView visualizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (visualizeIcon == null) {
        break missingId;
      }

      LayoutFragmentPluginTheme3LandMusicLyricNormalBinding binding = new LayoutFragmentPluginTheme3LandMusicLyricNormalBinding((ConstraintLayout) rootView, actionGroup, bg, contentLayout, desc, hideBg, icon, indicator, indicatorView, leftDown, leftMiddle, leftUp, middleDown, middleUp, next, play, pre, rightDown, rightMiddle, rightUp, title, viewPager, visualizeIcon);

      id = R.id.shadow_top;
      AppCompatImageView shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }
      binding.shadowTop = shadowTop;

      id = R.id.shadow_bottom;
      AppCompatImageView shadowBottom = ViewBindings.findChildViewById(rootView, id);
      if (shadowBottom == null) {
        break missingId;
      }
      binding.shadowBottom = shadowBottom;

      id = R.id.shadow_left;
      AppCompatImageView shadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (shadowLeft == null) {
        break missingId;
      }
      binding.shadowLeft = shadowLeft;

      id = R.id.shadow_right;
      AppCompatImageView shadowRight = ViewBindings.findChildViewById(rootView, id);
      if (shadowRight == null) {
        break missingId;
      }
      binding.shadowRight = shadowRight;

      id = R.id.cover_image;
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      binding.coverImage = coverImage;

      id = R.id.lyric_background;
      AppCompatImageView lyricBackground = ViewBindings.findChildViewById(rootView, id);
      if (lyricBackground == null) {
        break missingId;
      }
      binding.lyricBackground = lyricBackground;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
