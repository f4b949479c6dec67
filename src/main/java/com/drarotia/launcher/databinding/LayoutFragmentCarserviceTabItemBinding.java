/*
 * Inflates R.layout.layout_fragment_carservice_tab_item and binds its ConstraintLayout root to a
 * FrameLayout, an AppCompatImageView and a TextView. bind returns only when all three are found
 * and otherwise throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_carservice_tab_item.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentCarserviceTabItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  public LayoutFragmentCarserviceTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout content, @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentCarserviceTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentCarserviceTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_carservice_tab_item, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentCarserviceTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go content, icon, title. If content and title are both absent, only content is
    // reported, because the break happens before title is searched.
    missingId: {
      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutFragmentCarserviceTabItemBinding((ConstraintLayout) rootView, content, icon,
          title);
    }
    // Reached only via a break, with id on the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
