/*
 * Binds the theme1 full-size news layout, which needs seventeen children under a ConstraintLayout
 * root. They are a close button, a RecyclerView content, eight position-named image views from
 * leftDown to rightUp, a NewsTheme1SelectorView, five numbered icons and a nested contentLayout.
 * inflate builds the tree and passes it to bind. bind resolves all seventeen in a fixed order and
 * passes them to the constructor, or throws a NullPointerException naming the first one not found.
 * Every field is final and set only by the constructor, so a binding returned by bind has no unset
 * view.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.service.plugin.builtin.news.theme1.NewsTheme1SelectorView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_news_theme1_normal.xml (ConstraintLayout root): close,
 * content, leftDown, leftMiddle, leftUp, middleDown, middleUp, rightDown, rightMiddle, rightUp,
 * sourceSelect.
 */
public final class LayoutFragmentPluginNewsTheme1NormalBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RecyclerView content;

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

  @NonNull
  public final NewsTheme1SelectorView sourceSelect;

  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final AppCompatImageView fifthIcon;

  @NonNull
  public final AppCompatImageView sixthIcon;

  @NonNull
  public final AppCompatImageView eighthIcon;

  /**
   * A nested ConstraintLayout separate from rootView; it is looked up last, so it is reported
   * missing only when all sixteen other views were found.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Parameter order here must match the argument order bind uses, because many neighbouring
   * parameters share the AppCompatImageView type. A swap would compile but put views into the
   * wrong fields.
   */
  public LayoutFragmentPluginNewsTheme1NormalBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close, @NonNull RecyclerView content, @NonNull AppCompatImageView leftDown, @NonNull AppCompatImageView leftMiddle, @NonNull AppCompatImageView leftUp, @NonNull AppCompatImageView middleDown, @NonNull AppCompatImageView middleUp, @NonNull AppCompatImageView rightDown, @NonNull AppCompatImageView rightMiddle, @NonNull AppCompatImageView rightUp, @NonNull NewsTheme1SelectorView sourceSelect, @NonNull AppCompatImageView firstIcon, @NonNull AppCompatImageView thirdIcon, @NonNull AppCompatImageView fifthIcon, @NonNull AppCompatImageView sixthIcon, @NonNull AppCompatImageView eighthIcon, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.leftDown = leftDown;
    this.leftMiddle = leftMiddle;
    this.leftUp = leftUp;
    this.middleDown = middleDown;
    this.middleUp = middleUp;
    this.rightDown = rightDown;
    this.rightMiddle = rightMiddle;
    this.rightUp = rightUp;
    this.sourceSelect = sourceSelect;
    this.firstIcon = firstIcon;
    this.thirdIcon = thirdIcon;
    this.fifthIcon = fifthIcon;
    this.sixthIcon = sixthIcon;
    this.eighthIcon = eighthIcon;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginNewsTheme1NormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginNewsTheme1NormalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes the inflater return the layout root; with attachToParent true the root is
    // added by hand, so parent must be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_news_theme1_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginNewsTheme1NormalBinding bind(@NonNull View rootView) {
    int id;
    // One shared exit for all seventeen lookups: the first null breaks here with id still holding
    // that view's constant, and the views after it are not checked.
    missingId: {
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

      // The eight position views are resolved in the order leftDown, leftMiddle, leftUp,
      // middleDown, middleUp, rightDown, rightMiddle, rightUp, which also fixes which one is
      // reported when several are missing.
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

      // The assignment infers NewsTheme1SelectorView; a view under source_select of another class
      // fails with ClassCastException rather than the missing-view message.
      id = R.id.source_select;
      NewsTheme1SelectorView sourceSelect = ViewBindings.findChildViewById(rootView, id);
      if (sourceSelect == null) {
        break missingId;
      }

      // Only the first, third, fifth, sixth and eighth icons are required; no other numbered icon
      // is looked up.
      id = R.id.first_icon;
      AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.third_icon;
      AppCompatImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.fifth_icon;
      AppCompatImageView fifthIcon = ViewBindings.findChildViewById(rootView, id);
      if (fifthIcon == null) {
        break missingId;
      }

      id = R.id.sixth_icon;
      AppCompatImageView sixthIcon = ViewBindings.findChildViewById(rootView, id);
      if (sixthIcon == null) {
        break missingId;
      }

      id = R.id.eighth_icon;
      AppCompatImageView eighthIcon = ViewBindings.findChildViewById(rootView, id);
      if (eighthIcon == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutFragmentPluginNewsTheme1NormalBinding((ConstraintLayout) rootView, close, content, leftDown, leftMiddle, leftUp, middleDown, middleUp, rightDown, rightMiddle, rightUp, sourceSelect, firstIcon, thirdIcon, fifthIcon, sixthIcon, eighthIcon, contentLayout);
    }
    // Resolves the failed constant to its resource name; for example, a layout lacking only
    // eighth_icon is reported by that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
