/*
 * Binds the normal map layout under a ConstraintLayout root. It exposes business and home
 * shortcuts with their tips, a close button, an empty-state frame with icon, title and tip, a
 * central ConstraintLayout, icon and limit text, remaining and current road text, two
 * VerticalMapProcessBar views and two constraint Groups. inflate() builds the tree and hands it to
 * bind(), the sole place where children are found. bind() checks nineteen ids in declaration
 * order, returns a binding only when every one is present, and otherwise throws at the first gap.
 * All fields are final and set once by the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.map.impl.widget.VerticalMapProcessBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_map_normal.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentPluginMapNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so any view class under the biz id satisfies the lookup.
   */
  @NonNull
  public final View biz;

  @NonNull
  public final TextView bizTip;

  @NonNull
  public final ConstraintLayout centerGroup;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final FrameLayout emptyGroup;

  @NonNull
  public final AppCompatImageView emptyIcon;

  @NonNull
  public final TextView emptyTip;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final AppCompatImageView home;

  @NonNull
  public final TextView homeTip;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView limit;

  /**
   * One of two VerticalMapProcessBar fields. This one comes from the process id and processBar
   * from process_bar, so they are separate views.
   */
  @NonNull
  public final VerticalMapProcessBar process;

  @NonNull
  public final TextView remainCur;

  @NonNull
  public final TextView remainTotal;

  @NonNull
  public final TextView roadCur;

  /**
   * group1 and group2 are ConstraintLayout Group helpers, looked up and required like any other
   * child.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final VerticalMapProcessBar processBar;

  /**
   * Assigns the nineteen children in the same order bind() finds them, without checks of its own.
   */
  public LayoutFragmentPluginMapNormalBinding(@NonNull ConstraintLayout rootView, @NonNull View biz,
      @NonNull TextView bizTip, @NonNull ConstraintLayout centerGroup,
      @NonNull AppCompatImageView close, @NonNull FrameLayout emptyGroup,
      @NonNull AppCompatImageView emptyIcon, @NonNull TextView emptyTip,
      @NonNull TextView emptyTitle, @NonNull AppCompatImageView home, @NonNull TextView homeTip,
      @NonNull AppCompatImageView icon, @NonNull TextView limit,
      @NonNull VerticalMapProcessBar process, @NonNull TextView remainCur,
      @NonNull TextView remainTotal, @NonNull TextView roadCur, @NonNull Group group1,
      @NonNull Group group2, @NonNull VerticalMapProcessBar processBar) {
    this.rootView = rootView;
    this.biz = biz;
    this.bizTip = bizTip;
    this.centerGroup = centerGroup;
    this.close = close;
    this.emptyGroup = emptyGroup;
    this.emptyIcon = emptyIcon;
    this.emptyTip = emptyTip;
    this.emptyTitle = emptyTitle;
    this.home = home;
    this.homeTip = homeTip;
    this.icon = icon;
    this.limit = limit;
    this.process = process;
    this.remainCur = remainCur;
    this.remainTotal = remainTotal;
    this.roadCur = roadCur;
    this.group1 = group1;
    this.group2 = group2;
    this.processBar = processBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginMapNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginMapNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; the addView below attaches it and requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_map_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginMapNormalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so leaving the block by break carries the id of the
    // missing view to the error path.
    missingId: {
      id = R.id.biz;
      View biz = ViewBindings.findChildViewById(rootView, id);
      if (biz == null) {
        break missingId;
      }

      id = R.id.biz_tip;
      TextView bizTip = ViewBindings.findChildViewById(rootView, id);
      if (bizTip == null) {
        break missingId;
      }

      id = R.id.center_group;
      ConstraintLayout centerGroup = ViewBindings.findChildViewById(rootView, id);
      if (centerGroup == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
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

      id = R.id.home;
      AppCompatImageView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.home_tip;
      TextView homeTip = ViewBindings.findChildViewById(rootView, id);
      if (homeTip == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.process;
      VerticalMapProcessBar process = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.road_cur;
      TextView roadCur = ViewBindings.findChildViewById(rootView, id);
      if (roadCur == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.group2;
      Group group2 = ViewBindings.findChildViewById(rootView, id);
      if (group2 == null) {
        break missingId;
      }

      id = R.id.process_bar;
      VerticalMapProcessBar processBar = ViewBindings.findChildViewById(rootView, id);
      if (processBar == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeeded; the root cast requires a
      // ConstraintLayout.
      return new LayoutFragmentPluginMapNormalBinding((ConstraintLayout) rootView, biz, bizTip,
          centerGroup, close, emptyGroup, emptyIcon, emptyTip, emptyTitle, home, homeTip, icon,
          limit, process, remainCur, remainTotal, roadCur, group1, group2, processBar);
    }
    // For example, a tree missing both group2 and process_bar reports group2, since the search
    // stops at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
