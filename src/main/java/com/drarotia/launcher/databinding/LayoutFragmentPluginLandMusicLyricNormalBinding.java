/*
 * Binds the landscape music-lyric layout under a ConstraintLayout root. It exposes the action
 * group, background and foreground images, title and description text, play controls, a ViewPager
 * with its indicator, a set of positioned image views, a frame layout and a constraint Group. Both
 * inflate overloads end in bind(), which resolves twenty-two children for the constructor and then
 * four more image views assigned afterwards. The first twenty-two fields are final and set once;
 * imageView6, imageView14, imageView9 and imageView8 are mutable and filled by bind(). bind()
 * throws for the first missing id at either stage, so a binding it returns has all twenty-six
 * children set.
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
 * Binding for layout/layout_fragment_plugin_land_music_lyric_normal.xml. bind() looks up each
 * child by id and names the first missing one.
 */
public final class LayoutFragmentPluginLandMusicLyricNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionGroup;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final DarkModeTextView desc;

  /**
   * fg, hideBg, next, play and pre are DarkModeImageView, and desc and title are DarkModeTextView,
   * so the lookups for those ids require exactly those types.
   */
  @NonNull
  public final DarkModeImageView fg;

  @NonNull
  public final DarkModeImageView hideBg;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final IndicatorView indicator;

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
   * A nested FrameLayout found under root_layout; it is a different view from rootView.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final DarkModeTextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * A ConstraintLayout Group helper; bind() requires it to be present under the group id like any
   * other child.
   */
  @NonNull
  public final Group group;

  /**
   * Not final and not set by the constructor; bind() assigns it after construction, as it does
   * imageView14, imageView9 and imageView8.
   */
  @NonNull
  public AppCompatImageView imageView6;

  @NonNull
  public AppCompatImageView imageView14;

  @NonNull
  public AppCompatImageView imageView9;

  @NonNull
  public AppCompatImageView imageView8;

  /**
   * Takes the twenty-two final children in declaration order; the four mutable image fields are
   * outside this signature.
   */
  public LayoutFragmentPluginLandMusicLyricNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionGroup, @NonNull AppCompatImageView bg,
      @NonNull DarkModeTextView desc, @NonNull DarkModeImageView fg,
      @NonNull DarkModeImageView hideBg, @NonNull AppCompatImageView icon,
      @NonNull IndicatorView indicator, @NonNull AppCompatImageView leftDown,
      @NonNull AppCompatImageView leftMiddle, @NonNull AppCompatImageView leftUp,
      @NonNull AppCompatImageView middleDown, @NonNull AppCompatImageView middleUp,
      @NonNull DarkModeImageView next, @NonNull DarkModeImageView play,
      @NonNull DarkModeImageView pre, @NonNull AppCompatImageView rightDown,
      @NonNull AppCompatImageView rightMiddle, @NonNull AppCompatImageView rightUp,
      @NonNull FrameLayout rootLayout, @NonNull DarkModeTextView title,
      @NonNull ViewPager viewPager, @NonNull Group group) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.bg = bg;
    this.desc = desc;
    this.fg = fg;
    this.hideBg = hideBg;
    this.icon = icon;
    this.indicator = indicator;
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
    this.rootLayout = rootLayout;
    this.title = title;
    this.viewPager = viewPager;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginLandMusicLyricNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginLandMusicLyricNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached; the addView below attaches it and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_land_music_lyric_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginLandMusicLyricNormalBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, including the four after construction, so whichever
    // search fails leaves id naming that view when control breaks out.
    missingId: {
      id = R.id.action_group;
      ConstraintLayout actionGroup = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.fg;
      DarkModeImageView fg = ViewBindings.findChildViewById(rootView, id);
      if (fg == null) {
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

      // Typed as IndicatorView; a view of another class under this id fails with a
      // ClassCastException at this assignment.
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

      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The binding is created before the last four lookups because those views are not
      // constructor arguments. It is still a local variable, so a later failure discards it and no
      // caller sees a partly filled object.
      LayoutFragmentPluginLandMusicLyricNormalBinding binding = new LayoutFragmentPluginLandMusicLyricNormalBinding((ConstraintLayout) rootView,
          actionGroup, bg, desc, fg, hideBg, icon, indicator, leftDown, leftMiddle, leftUp,
          middleDown, middleUp, next, play, pre, rightDown, rightMiddle, rightUp, rootLayout, title,
          viewPager, group);

      // From here each found view is stored straight into the new binding. The order image_view6,
      // image_view14, image_view9, image_view8 decides which id is reported when several are
      // missing.
      id = R.id.image_view6;
      AppCompatImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }
      binding.imageView6 = imageView6;

      id = R.id.image_view14;
      AppCompatImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }
      binding.imageView14 = imageView14;

      id = R.id.image_view9;
      AppCompatImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }
      binding.imageView9 = imageView9;

      id = R.id.image_view8;
      AppCompatImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }
      binding.imageView8 = imageView8;
      // Reached only after all four late lookups succeeded, so every field is set.
      return binding;
    }
    // For example, a layout with every constructor child but no image_view9 gets as far as
    // building the binding, then throws with image_view9's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
