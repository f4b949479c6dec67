/*
 * Resolves a memory clear card: a clear control and a CircleGearView2 progress view inside a
 * GraphicZoomConstraintLayout root. bind looks up clear and then process, and returns a binding
 * only when both exist. The first missing id is named in a NullPointerException.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.carservice.utilities.item.mem.widgets.CircleGearView2;
import com.drarotia.launcher.main.widgets.zoom.GraphicZoomConstraintLayout;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_utilties_memory_clear.xml (GraphicZoomConstraintLayout root): clear,
 * process.
 */
public final class LayoutFragmentUtiltiesMemoryClearBinding implements ViewBinding {
  @NonNull
  public final GraphicZoomConstraintLayout rootView;

  /**
   * Plain View type, so any view class at id clear satisfies the lookup.
   */
  @NonNull
  public final View clear;

  @NonNull
  public final CircleGearView2 process;

  public LayoutFragmentUtiltiesMemoryClearBinding(@NonNull GraphicZoomConstraintLayout rootView, @NonNull View clear, @NonNull CircleGearView2 process) {
    this.rootView = rootView;
    this.clear = clear;
    this.process = process;
  }

  @Override
  @NonNull
  public GraphicZoomConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUtiltiesMemoryClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUtiltiesMemoryClearBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params during inflation. Attaching via addView happens only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_utilties_memory_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUtiltiesMemoryClearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear;
      View clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.process;
      CircleGearView2 process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a GraphicZoomConstraintLayout.
      return new LayoutFragmentUtiltiesMemoryClearBinding((GraphicZoomConstraintLayout) rootView, clear, process);
    }
    // Reached only through a break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
