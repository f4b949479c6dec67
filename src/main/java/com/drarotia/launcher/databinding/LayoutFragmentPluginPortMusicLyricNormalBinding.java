/*
 * Binds the portrait music-lyric layout in two phases. bind resolves nineteen children for the
 * constructor, which stores them in final fields. They include a Group, DarkModeImageView buttons,
 * an IndicatorView, a ViewPager, a nested rootLayout and eight position-named image views. bind
 * then looks up prevIcon, searchIcon, listIcon and modeIcon and assigns them to non-final fields
 * on the new binding. A miss in either phase throws a NullPointerException naming the id. inflate
 * only creates the tree and defers to bind.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.drarotia.launcher.main.widgets.DarkModeImageView;
import com.drarotia.launcherv4.R;
import com.zhpan.indicator.IndicatorView;

/**
 * Binding for layout_fragment_plugin_port_music_lyric_normal.xml (ConstraintLayout root):
 * actionGroup, bg, fg, hideBg, icon, indicator, leftDown, leftMiddle, leftUp, middleDown,
 * middleUp, next, play, pre, rightDown, rightMiddle, rightUp, rootLayout, viewPager.
 */
public final class LayoutFragmentPluginPortMusicLyricNormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, resolved by id like the real child views.
   */
  @NonNull
  public final Group actionGroup;

  @NonNull
  public final AppCompatImageView bg;

  @NonNull
  public final AppCompatImageView fg;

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
  public final AppCompatImageView play;

  @NonNull
  public final DarkModeImageView pre;

  @NonNull
  public final AppCompatImageView rightDown;

  @NonNull
  public final AppCompatImageView rightMiddle;

  @NonNull
  public final AppCompatImageView rightUp;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Not a constructor parameter: only bind sets this and the three fields below, after
   * construction. A binding made directly through the constructor leaves them null despite the
   * annotation.
   */
  @NonNull
  public AppCompatImageView prevIcon;

  @NonNull
  public AppCompatImageView searchIcon;

  @NonNull
  public AppCompatImageView listIcon;

  @NonNull
  public AppCompatImageView modeIcon;

  /**
   * Covers only the nineteen first-phase views. Several neighbouring parameters share the
   * AppCompatImageView type, so argument order in bind must match or views land in the wrong
   * fields.
   */
  public LayoutFragmentPluginPortMusicLyricNormalBinding(@NonNull ConstraintLayout rootView, @NonNull Group actionGroup, @NonNull AppCompatImageView bg, @NonNull AppCompatImageView fg, @NonNull DarkModeImageView hideBg, @NonNull AppCompatImageView icon, @NonNull IndicatorView indicator, @NonNull AppCompatImageView leftDown, @NonNull AppCompatImageView leftMiddle, @NonNull AppCompatImageView leftUp, @NonNull AppCompatImageView middleDown, @NonNull AppCompatImageView middleUp, @NonNull DarkModeImageView next, @NonNull AppCompatImageView play, @NonNull DarkModeImageView pre, @NonNull AppCompatImageView rightDown, @NonNull AppCompatImageView rightMiddle, @NonNull AppCompatImageView rightUp, @NonNull ConstraintLayout rootLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.actionGroup = actionGroup;
    this.bg = bg;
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
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginPortMusicLyricNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginPortMusicLyricNormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout root since attach is false; attachToParent true then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_port_music_lyric_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginPortMusicLyricNormalBinding bind(@NonNull View rootView) {
    int id;
    // All twenty-three lookups share this exit; the first null breaks out with id left at that
    // view's constant, and nothing after it is checked.
    missingId: {
      id = R.id.action_group;
      Group actionGroup = ViewBindings.findChildViewById(rootView, id);
      if (actionGroup == null) {
        break missingId;
      }

      id = R.id.bg;
      AppCompatImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.fg;
      AppCompatImageView fg = ViewBindings.findChildViewById(rootView, id);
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

      // next and pre must be DarkModeImageView, while play between them only needs to be an
      // AppCompatImageView.
      id = R.id.next;
      DarkModeImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = ViewBindings.findChildViewById(rootView, id);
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
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The binding is built here, but it is returned only if all four late lookups also succeed;
      // otherwise it is discarded and the same exception is thrown.
      LayoutFragmentPluginPortMusicLyricNormalBinding binding = new LayoutFragmentPluginPortMusicLyricNormalBinding((ConstraintLayout) rootView, actionGroup, bg, fg, hideBg, icon, indicator, leftDown, leftMiddle, leftUp, middleDown, middleUp, next, play, pre, rightDown, rightMiddle, rightUp, rootLayout, viewPager);

      // prevIcon is looked up only after the nineteen earlier views were all found, so its absence
      // is never reported ahead of theirs.
      id = R.id.prev_icon;
      AppCompatImageView prevIcon = ViewBindings.findChildViewById(rootView, id);
      if (prevIcon == null) {
        break missingId;
      }
      binding.prevIcon = prevIcon;

      id = R.id.search_icon;
      AppCompatImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }
      binding.searchIcon = searchIcon;

      id = R.id.list_icon;
      AppCompatImageView listIcon = ViewBindings.findChildViewById(rootView, id);
      if (listIcon == null) {
        break missingId;
      }
      binding.listIcon = listIcon;

      id = R.id.mode_icon;
      AppCompatImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }
      // After this assignment all four late fields hold views. This is the only path to the
      // return, so bind never hands back a binding with one of them null.
      binding.modeIcon = modeIcon;
      return binding;
    }
    // Resolves whichever constant id held at the failed lookup, for example list_icon when
    // prevIcon and searchIcon were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
