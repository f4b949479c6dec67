/*
 * Binds the theme tab layout's five children: two AppCompatImageViews, two RecyclerViews and a
 * CommonLoadLayout. inflate() produces the root and calls bind(). bind() tries left_bage_icon,
 * recycler_view, right_bage_icon, topics_rlv and load in that order and returns a holder only if
 * every one resolves. The root is private and reached through getRoot().
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_theme_tab_theme.xml (FrameLayout root): leftBageIcon, recyclerView,
 * rightBageIcon, topicsRlv, load.
 */
public final class LayoutFragmentThemeTabThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView leftBageIcon;

  /**
   * Both recyclerView and topicsRlv are RecyclerViews; the binding assigns no adapter to either.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView rightBageIcon;

  @NonNull
  public final RecyclerView topicsRlv;

  /**
   * Typed as CommonLoadLayout, so the view with id load must be that class or a subclass for the
   * lookup to succeed.
   */
  @NonNull
  public final CommonLoadLayout load;

  public LayoutFragmentThemeTabThemeBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView leftBageIcon, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView rightBageIcon, @NonNull RecyclerView topicsRlv, @NonNull CommonLoadLayout load) {
    this.rootView = rootView;
    this.leftBageIcon = leftBageIcon;
    this.recyclerView = recyclerView;
    this.rightBageIcon = rightBageIcon;
    this.topicsRlv = topicsRlv;
    this.load = load;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeTabThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeTabThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps this call returning the layout's own root, which bind() requires;
    // attaching, if asked for, comes after.
    View root = inflater.inflate(R.layout.layout_fragment_theme_tab_theme, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, as addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeTabThemeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the error path after the block can name it.
    int id;
    missingId: {
      id = R.id.left_bage_icon;
      AppCompatImageView leftBageIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftBageIcon == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_bage_icon;
      AppCompatImageView rightBageIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightBageIcon == null) {
        break missingId;
      }

      id = R.id.topics_rlv;
      RecyclerView topicsRlv = ViewBindings.findChildViewById(rootView, id);
      if (topicsRlv == null) {
        break missingId;
      }

      // load is checked last, so a missing load is reported only when the four views before it
      // were all found.
      id = R.id.load;
      CommonLoadLayout load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new LayoutFragmentThemeTabThemeBinding((FrameLayout) rootView, leftBageIcon, recyclerView, rightBageIcon, topicsRlv, load);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by an exception, not a null return, so no partly bound holder
    // escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
