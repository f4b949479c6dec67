/*
 * Resolves a theme topic layout: header texts for topic, description and count, two badge icons, a
 * RecyclerView and a CommonLoadLayout. bind looks up the seven child ids in a fixed order under a
 * ConstraintLayout root, and both inflate overloads return through it. A binding therefore exists
 * only when every child was found; otherwise the first absent id is named in a
 * NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.CommonLoadLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_theme_topic.xml (ConstraintLayout root): count, desc, leftBageIcon,
 * recyclerView, rightBageIcon, topic, load.
 */
public final class LayoutFragmentThemeTopicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView count;

  @NonNull
  public final TextView desc;

  @NonNull
  public final AppCompatImageView leftBageIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatImageView rightBageIcon;

  @NonNull
  public final TextView topic;

  /**
   * Resolved by id load as the last lookup, so its absence is reported only when the other six
   * views exist.
   */
  @NonNull
  public final CommonLoadLayout load;

  public LayoutFragmentThemeTopicBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView count, @NonNull TextView desc, @NonNull AppCompatImageView leftBageIcon, @NonNull RecyclerView recyclerView, @NonNull AppCompatImageView rightBageIcon, @NonNull TextView topic, @NonNull CommonLoadLayout load) {
    this.rootView = rootView;
    this.count = count;
    this.desc = desc;
    this.leftBageIcon = leftBageIcon;
    this.recyclerView = recyclerView;
    this.rightBageIcon = rightBageIcon;
    this.topic = topic;
    this.load = load;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentThemeTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentThemeTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params to the inflated root without attaching it. addView below
    // attaches on request and fails if parent is null at that point.
    View root = inflater.inflate(R.layout.layout_fragment_theme_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentThemeTopicBinding bind(@NonNull View rootView) {
    int id;
    // id holds the most recent id tried, so after a break it is the one whose lookup returned
    // null. The lookups run count, desc, left_bage_icon, recycler_view, right_bage_icon, topic,
    // then load.
    missingId: {
      id = R.id.count;
      // A view with a matching id but a class other than AppCompatTextView makes the implicit cast
      // throw ClassCastException; it does not take the missing-id path.
      AppCompatTextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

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

      id = R.id.topic;
      TextView topic = ViewBindings.findChildViewById(rootView, id);
      if (topic == null) {
        break missingId;
      }

      id = R.id.load;
      CommonLoadLayout load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      return new LayoutFragmentThemeTopicBinding((ConstraintLayout) rootView, count, desc, leftBageIcon, recyclerView, rightBageIcon, topic, load);
    }
    // getResourceName gives the entry's full package:type/name form, which the message below
    // appends after a fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
