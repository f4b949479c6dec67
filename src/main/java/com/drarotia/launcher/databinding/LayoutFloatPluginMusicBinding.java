/*
 * Binds a ConstraintLayout-rooted layout with 23 children passed to the constructor, plus six more
 * image views that bind fills in afterwards. bind looks up the 23 ids in a fixed order and builds
 * the binding. It then looks up cover_view, backdrop_view and the four lyric_* ids and assigns
 * each to its field. A failure in either stage throws, so a returned binding has all 29 child
 * fields set; a binding made by calling the constructor directly leaves the six later fields null.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcherv4.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for layout/layout_float_plugin_music.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFloatPluginMusicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * FrameLayout under R.id.action_group, the first id bind checks.
   */
  @NonNull
  public final FrameLayout actionGroup;

  @NonNull
  public final AppCompatImageView bg;

  /**
   * The DarkModeTextView and DarkModeImageView fields come from the main.widgets package. bind
   * treats them like any other view and only checks that one of the declared class exists under
   * the id.
   */
  @NonNull
  public final DarkModeTextView desc;

  @NonNull
  public final DarkModeImageView hideBg;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final IndicatorView indicator;

  /**
   * The eight fields from leftDown to rightUp are all AppCompatImageViews, each looked up by its
   * own id. Left and right each have up, middle and down, and middle has up and down.
   */
  @NonNull
  public final AppCompatImageView leftDown;

  @NonNull
  public final AppCompatImageView leftMiddle;

  @NonNull
  public final AppCompatImageView leftUp;

  @NonNull
  public final AppCompatImageView lock;

  @NonNull
  public final AppCompatImageView middleDown;

  @NonNull
  public final AppCompatImageView middleUp;

  /**
   * next, play and pre are DarkModeImageViews, while lock and the corner views are
   * AppCompatImageViews; the field type decides which class bind expects under each id.
   */
  @NonNull
  public final DarkModeImageView next;

  @NonNull
  public final DarkModeImageView play;

  @NonNull
  public final DarkModeImageView pre;

  @NonNull
  public final AppCompatImageView rightDown;

  @NonNull
  public final AppCompatImageView rightMiddle;

  @NonNull
  public final AppCompatImageView rightUp;

  /**
   * A FrameLayout that bind finds under R.id.root_layout; it is a separate field from rootView,
   * which is the view passed to bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final DarkModeTextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A ConstraintLayout Group helper under R.id.group; it is bound like any other view.
   */
  @NonNull
  public final Group group;

  /**
   * The last of the first-stage lookups and the last constructor parameter.
   */
  @NonNull
  public final DarkModeImageView closeButton;

  /**
   * Not final and not set by the constructor. bind assigns this field and the five after it once
   * the binding object exists, so these six stay null on instances built through the constructor
   * alone.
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
   * Takes the 23 children of the first lookup stage in lookup order; coverView, backdropView and
   * the lyric fields are not parameters.
   */
  public LayoutFloatPluginMusicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionGroup, @NonNull AppCompatImageView bg,
      @NonNull DarkModeTextView desc, @NonNull DarkModeImageView hideBg,
      @NonNull AppCompatImageView icon, @NonNull IndicatorView indicator,
      @NonNull AppCompatImageView leftDown, @NonNull AppCompatImageView leftMiddle,
      @NonNull AppCompatImageView leftUp, @NonNull AppCompatImageView lock,
      @NonNull AppCompatImageView middleDown, @NonNull AppCompatImageView middleUp,
      @NonNull DarkModeImageView next, @NonNull DarkModeImageView play,
      @NonNull DarkModeImageView pre, @NonNull AppCompatImageView rightDown,
      @NonNull AppCompatImageView rightMiddle, @NonNull AppCompatImageView rightUp,
      @NonNull FrameLayout rootLayout, @NonNull DarkModeTextView title,
      @NonNull ViewPager viewPager, @NonNull Group group, @NonNull DarkModeImageView closeButton) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.bg = bg;
    this.desc = desc;
    this.hideBg = hideBg;
    this.icon = icon;
    this.indicator = indicator;
    this.leftDown = leftDown;
    this.leftMiddle = leftMiddle;
    this.leftUp = leftUp;
    this.lock = lock;
    this.middleDown = middleDown;
    this.middleUp = middleUp;
    this.next = next;
    this.play = play;
    this.pre = pre;
    this.rightDown = rightDown;
    this.rightMiddle = rightMiddle;
    this.rightUp = rightUp;
    this.rootLayout = rootLayout;
    this.title = title;
    this.viewPager = viewPager;
    this.group = group;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatPluginMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent; the resulting root has no container layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatPluginMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the root itself and bind can cast
    // it to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_float_plugin_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatPluginMusicBinding bind(@NonNull View rootView) {
    // id is set before every lookup in both stages, so after a failed check it identifies exactly
    // that view.
    int id;
    // The labeled block spans both lookup stages, so a break from either stage lands on the same
    // throw.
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

      id = R.id.desc;
      DarkModeTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.hide_bg;
      DarkModeImageView hideBg = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.lock;
      AppCompatImageView lock = ViewBindings.findChildViewById(rootView, id);
      if (lock == null) {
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
      DarkModeImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      DarkModeImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.pre;
      DarkModeImageView pre = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.root_layout;
      FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title;
      DarkModeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Group is a ConstraintLayout helper, but it is still a View with an id, so
      // findChildViewById locates it like the others.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.close_button;
      DarkModeImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Constructed once all 23 first-stage views are found. The object is not returned yet, and
      // if a later lookup fails it is dropped and the throw runs instead.
      LayoutFloatPluginMusicBinding binding = new LayoutFloatPluginMusicBinding((ConstraintLayout) rootView, actionGroup, bg, desc,
          hideBg, icon, indicator, leftDown, leftMiddle, leftUp, lock, middleDown, middleUp, next,
          play, pre, rightDown, rightMiddle, rightUp, rootLayout, title, viewPager, group,
          closeButton);

      // Second stage: each found view is written straight into the binding's non-final field
      // before the next lookup.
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

      // The last lookup; the binding is returned only after it succeeds.
      id = R.id.lyric_right_view;
      AppCompatImageView lyricRightView = ViewBindings.findChildViewById(rootView, id);
      if (lyricRightView == null) {
        break missingId;
      }
      binding.lyricRightView = lyricRightView;
      return binding;
    }
    // Example: with every view present except lyric_left_view, the first stage and the cover,
    // backdrop, top and bottom lookups succeed. Then id is R.id.lyric_left_view here, and the
    // partly filled binding is discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
