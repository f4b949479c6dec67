/*
 * Binds layout_custom_app_select_dialog: a FrameLayout root holding one RecyclerView. bind makes a
 * single lookup by the recycler_view id and throws NullPointerException if it is absent, so a
 * returned binding always has the list view.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_custom_app_select_dialog.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutCustomAppSelectDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public LayoutCustomAppSelectDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomAppSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomAppSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets a non-null parent provide layout params; addView attaches only when
    // asked, and attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_app_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomAppSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means recycler_view was missing, so that is the
    // only id the error message can name.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, throwing ClassCastException for any other root type.
      return new LayoutCustomAppSelectDialogBinding((FrameLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
