/*
 * Binds layout_fragment_start_plan_app_select, a LinearLayout holding a close image and a
 * RecyclerView named content. bind looks them up in that order and builds the binding only when
 * both are present. Otherwise it throws a NullPointerException naming the missing id, so callers
 * never see a null field.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_start_plan_app_select.xml (LinearLayout root): close, content.
 */
public final class LayoutFragmentStartPlanAppSelectBinding implements ViewBinding {
  /**
   * The LinearLayout root, which getRoot returns unchanged.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * content is a RecyclerView here, while an id of the same name is a TextView in the privacy
   * binding. Each binding types it from its own layout.
   */
  @NonNull
  public final RecyclerView content;

  public LayoutFragmentStartPlanAppSelectBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView close, @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only, and the explicit addView handles attachment.
    View root = inflater.inflate(R.layout.layout_fragment_start_plan_app_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentStartPlanAppSelectBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block whose breaks all lead to the shared error path. close is checked first, so
    // it is reported if both views are missing.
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

      // The cast to LinearLayout assumes that is the class of the layout's root element.
      return new LayoutFragmentStartPlanAppSelectBinding((LinearLayout) rootView, close, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
