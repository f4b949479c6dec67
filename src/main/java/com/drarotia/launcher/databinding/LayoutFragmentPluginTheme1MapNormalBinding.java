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
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.HorizontalMapProcessBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_theme1_map_normal.xml (ConstraintLayout root): centerGroup,
 * close, contentDivider, emptyGroup, emptyIcon, emptyOpenMap, emptyTip, emptyTitle, fg,
 * fifthImage, icon, ivNavigation2, leftDown, leftImage, leftMiddle, leftUp, limit, middleDown,
 * middleUp, process, remainCur, remainTotal, rightDown, rightImage, rightMiddle, rightUp, roadCur,
 * secondIconImage.
 */
public final class LayoutFragmentPluginTheme1MapNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout centerGroup;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final View contentDivider;

  @NonNull
  public final FrameLayout emptyGroup;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView emptyOpenMap;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final AppCompatImageView fg;

  @NonNull
  public final AppCompatImageView fifthImage;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivNavigation2;

  @NonNull
  public final AppCompatImageView leftDown;

  @NonNull
  public final AppCompatImageView leftImage;

  @NonNull
  public final AppCompatImageView leftMiddle;

  @NonNull
  public final AppCompatImageView leftUp;

  @NonNull
  public final TextView limit;

  @NonNull
  public final AppCompatImageView middleDown;

  @NonNull
  public final AppCompatImageView middleUp;

  @NonNull
  public final HorizontalMapProcessBar process;

  @NonNull
  public final TextView remainCur;

  @NonNull
  public final TextView remainTotal;

  @NonNull
  public final AppCompatImageView rightDown;

  @NonNull
  public final AppCompatImageView rightImage;

  @NonNull
  public final AppCompatImageView rightMiddle;

  @NonNull
  public final AppCompatImageView rightUp;

  @NonNull
  public final TextView roadCur;

  @NonNull
  public final AppCompatImageView secondIconImage;

  public LayoutFragmentPluginTheme1MapNormalBinding(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout centerGroup, @NonNull AppCompatImageView close, @NonNull View contentDivider, @NonNull FrameLayout emptyGroup, @NonNull AppCompatImageView emptyIcon, @NonNull TextView emptyOpenMap, @NonNull TextView emptyTip, @NonNull TextView emptyTitle, @NonNull AppCompatImageView fg, @NonNull AppCompatImageView fifthImage, @NonNull AppCompatImageView icon, @NonNull AppCompatImageView ivNavigation2, @NonNull AppCompatImageView leftDown, @NonNull AppCompatImageView leftImage, @NonNull AppCompatImageView leftMiddle, @NonNull AppCompatImageView leftUp, @NonNull TextView limit, @NonNull AppCompatImageView middleDown, @NonNull AppCompatImageView middleUp, @NonNull HorizontalMapProcessBar process, @NonNull TextView remainCur, @NonNull TextView remainTotal, @NonNull AppCompatImageView rightDown, @NonNull AppCompatImageView rightImage, @NonNull AppCompatImageView rightMiddle, @NonNull AppCompatImageView rightUp, @NonNull TextView roadCur, @NonNull AppCompatImageView secondIconImage) {
    this.rootLayout = rootLayout;
    this.centerGroup = centerGroup;
    this.close = close;
    this.contentDivider = contentDivider;
    this.emptyGroup = emptyGroup;
    this.emptyIcon = emptyIcon;
    this.emptyOpenMap = emptyOpenMap;
    this.emptyTip = emptyTip;
    this.emptyTitle = emptyTitle;
    this.fg = fg;
    this.fifthImage = fifthImage;
    this.icon = icon;
    this.ivNavigation2 = ivNavigation2;
    this.leftDown = leftDown;
    this.leftImage = leftImage;
    this.leftMiddle = leftMiddle;
    this.leftUp = leftUp;
    this.limit = limit;
    this.middleDown = middleDown;
    this.middleUp = middleUp;
    this.process = process;
    this.remainCur = remainCur;
    this.remainTotal = remainTotal;
    this.rightDown = rightDown;
    this.rightImage = rightImage;
    this.rightMiddle = rightMiddle;
    this.rightUp = rightUp;
    this.roadCur = roadCur;
    this.secondIconImage = secondIconImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentPluginTheme1MapNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginTheme1MapNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_theme1_map_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginTheme1MapNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.center_group;
      FrameLayout centerGroup = ViewBindings.findChildViewById(rootView, id);
      if (centerGroup == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content_divider;
      View contentDivider = ViewBindings.findChildViewById(rootView, id);
      if (contentDivider == null) {
        break missingId;
      }

      id = R.id.empty_group;
      FrameLayout emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      AppCompatImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_open_map;
      TextView emptyOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (emptyOpenMap == null) {
        break missingId;
      }

      id = R.id.empty_tip;
      TextView emptyTip = ViewBindings.findChildViewById(rootView, id);
      if (emptyTip == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.fg;
      AppCompatImageView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
        break missingId;
      }

      id = R.id.fifth_image;
      AppCompatImageView fifthImage = ViewBindings.findChildViewById(rootView, id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iv_navigation2;
      AppCompatImageView ivNavigation2 = ViewBindings.findChildViewById(rootView, id);
      if (ivNavigation2 == null) {
        break missingId;
      }

      id = R.id.left_down;
      AppCompatImageView leftDown = ViewBindings.findChildViewById(rootView, id);
      if (leftDown == null) {
        break missingId;
      }

      id = R.id.left_image;
      AppCompatImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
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

      id = R.id.limit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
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

      id = R.id.process;
      HorizontalMapProcessBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.remain_cur;
      TextView remainCur = ViewBindings.findChildViewById(rootView, id);
      if (remainCur == null) {
        break missingId;
      }

      id = R.id.remain_total;
      TextView remainTotal = ViewBindings.findChildViewById(rootView, id);
      if (remainTotal == null) {
        break missingId;
      }

      id = R.id.right_down;
      AppCompatImageView rightDown = ViewBindings.findChildViewById(rootView, id);
      if (rightDown == null) {
        break missingId;
      }

      id = R.id.right_image;
      AppCompatImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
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

      id = R.id.road_cur;
      TextView roadCur = ViewBindings.findChildViewById(rootView, id);
      if (roadCur == null) {
        break missingId;
      }

      id = R.id.second_icon_image;
      AppCompatImageView secondIconImage = ViewBindings.findChildViewById(rootView, id);
      if (secondIconImage == null) {
        break missingId;
      }

      return new LayoutFragmentPluginTheme1MapNormalBinding((ConstraintLayout) rootView, centerGroup, close, contentDivider, emptyGroup, emptyIcon, emptyOpenMap, emptyTip, emptyTitle, fg, fifthImage, icon, ivNavigation2, leftDown, leftImage, leftMiddle, leftUp, limit, middleDown, middleUp, process, remainCur, remainTotal, rightDown, rightImage, rightMiddle, rightUp, roadCur, secondIconImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
