/*
 * Binds a ConstraintLayout-rooted layout with 17 children passed to the constructor and six
 * further image views that bind assigns after construction. The first stage resolves bg through
 * refresh_button in a fixed order and builds the binding. The second stage resolves cover_view,
 * backdrop_view and four lyric_* ids and stores each into a non-final field. Any failed lookup in
 * either stage throws, so bind never returns a binding with those six fields unset.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.service.lanrivia.widget.FloatNewsSelectorView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_float_plugin_news.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFloatPluginNewsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Image view under R.id.bg, the first id bind checks.
   */
  @NonNull
  public final AppCompatImageView bg;

  /**
   * An AppCompatImageView found under R.id.close; nothing in the binding attaches a click action
   * to it.
   */
  @NonNull
  public final AppCompatImageView close;

  /**
   * A RecyclerView under R.id.content; the binding holds the view only, and setting an adapter or
   * layout manager is left to callers.
   */
  @NonNull
  public final RecyclerView content;

  /**
   * count and title are DarkModeTextViews, while label and num are plain TextViews; bind expects
   * exactly those classes or subclasses under their ids.
   */
  @NonNull
  public final DarkModeTextView count;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView num;

  @NonNull
  public final DarkModeTextView title;

  /**
   * The eight edge and corner image views use the same ids as in LayoutFloatPluginMusicBinding and
   * are checked in the order left, middle, right.
   */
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
  public final AppCompatImageView rightDown;

  @NonNull
  public final AppCompatImageView rightMiddle;

  @NonNull
  public final AppCompatImageView rightUp;

  /**
   * FloatNewsSelectorView from the lanrivia widget package, found under R.id.source_select.
   */
  @NonNull
  public final FloatNewsSelectorView sourceSelect;

  /**
   * The last of the 17 first-stage lookups and the final constructor parameter.
   */
  @NonNull
  public final DarkModeImageView refreshButton;

  /**
   * Non-final and absent from the constructor. bind writes this field and the five below after
   * creating the binding, so they remain null when the constructor is called directly.
   */
  @NonNull
  public AppCompatImageView coverView;

  @NonNull
  public AppCompatImageView backdropView;

  @NonNull
  public AppCompatImageView lyricTopView;

  @NonNull
  public AppCompatImageView lyricBottomView;

  @NonNull
  public AppCompatImageView lyricLeftView;

  @NonNull
  public AppCompatImageView lyricRightView;

  /**
   * Takes only the first-stage views, in bind's lookup order; no argument is checked.
   */
  public LayoutFloatPluginNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bg, @NonNull AppCompatImageView close,
      @NonNull RecyclerView content, @NonNull DarkModeTextView count, @NonNull TextView label,
      @NonNull TextView num, @NonNull DarkModeTextView title, @NonNull AppCompatImageView leftDown,
      @NonNull AppCompatImageView leftMiddle, @NonNull AppCompatImageView leftUp,
      @NonNull AppCompatImageView middleDown, @NonNull AppCompatImageView middleUp,
      @NonNull AppCompatImageView rightDown, @NonNull AppCompatImageView rightMiddle,
      @NonNull AppCompatImageView rightUp, @NonNull FloatNewsSelectorView sourceSelect,
      @NonNull DarkModeImageView refreshButton) {
    this.rootView = rootView;
    this.bg = bg;
    this.close = close;
    this.content = content;
    this.count = count;
    this.label = label;
    this.num = num;
    this.title = title;
    this.leftDown = leftDown;
    this.leftMiddle = leftMiddle;
    this.leftUp = leftUp;
    this.middleDown = middleDown;
    this.middleUp = middleUp;
    this.rightDown = rightDown;
    this.rightMiddle = rightMiddle;
    this.rightUp = rightUp;
    this.sourceSelect = sourceSelect;
    this.refreshButton = refreshButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatPluginNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatPluginNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root, which bind then casts
    // to ConstraintLayout; attaching happens via addView.
    View root = inflater.inflate(R.layout.layout_float_plugin_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatPluginNewsBinding bind(@NonNull View rootView) {
    int id;
    // A break from either stage of lookups exits this block and reaches the throw at the end.
    missingId: {
      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Assigned to a DarkModeTextView variable, so a plain TextView under count fails with
      // ClassCastException here rather than as a missing view.
      id = R.id.count;
      DarkModeTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.source_select;
      FloatNewsSelectorView sourceSelect = ViewBindings.findChildViewById(rootView, id);
      if (sourceSelect == null) {
        break missingId;
      }

      // refresh_button is looked up last in the first stage, so its absence is reported only when
      // the sixteen earlier ids all exist.
      id = R.id.refresh_button;
      DarkModeImageView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      // Built from the 17 first-stage views. If a second-stage lookup fails afterwards, this
      // object is discarded and never returned.
      LayoutFloatPluginNewsBinding binding = new LayoutFloatPluginNewsBinding((ConstraintLayout) rootView, bg, close, content,
          count, label, num, title, leftDown, leftMiddle, leftUp, middleDown, middleUp, rightDown,
          rightMiddle, rightUp, sourceSelect, refreshButton);

      // Each second-stage view is stored into the binding immediately after its check passes.
      id = R.id.cover_view;
      AppCompatImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }
      binding.coverView = coverView;

      id = R.id.backdrop_view;
      AppCompatImageView backdropView = ViewBindings.findChildViewById(rootView, id);
      if (backdropView == null) {
        break missingId;
      }
      binding.backdropView = backdropView;

      id = R.id.lyric_top_view;
      AppCompatImageView lyricTopView = ViewBindings.findChildViewById(rootView, id);
      if (lyricTopView == null) {
        break missingId;
      }
      binding.lyricTopView = lyricTopView;

      id = R.id.lyric_bottom_view;
      AppCompatImageView lyricBottomView = ViewBindings.findChildViewById(rootView, id);
      if (lyricBottomView == null) {
        break missingId;
      }
      binding.lyricBottomView = lyricBottomView;

      id = R.id.lyric_left_view;
      AppCompatImageView lyricLeftView = ViewBindings.findChildViewById(rootView, id);
      if (lyricLeftView == null) {
        break missingId;
      }
      binding.lyricLeftView = lyricLeftView;

      id = R.id.lyric_right_view;
      AppCompatImageView lyricRightView = ViewBindings.findChildViewById(rootView, id);
      if (lyricRightView == null) {
        break missingId;
      }
      // After this assignment, every field of the binding holds a view, and only then is the
      // binding returned.
      binding.lyricRightView = lyricRightView;
      return binding;
    }
    // Example: if backdrop_view is absent, bg through refresh_button and cover_view succeed, and
    // coverView is already set on the binding that gets discarded. The message names
    // backdrop_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
