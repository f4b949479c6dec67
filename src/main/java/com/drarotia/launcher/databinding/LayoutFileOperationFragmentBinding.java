/*
 * Binds a FrameLayout-rooted layout holding four FrameLayout children under the copy_ly,
 * delete_ly, paste_ly and shear_ly ids. bind looks them up in that alphabetical order and
 * constructs the binding only once all four are found.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_file_operation_fragment.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFileOperationFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout copyLy;

  @NonNull
  public final FrameLayout deleteLy;

  @NonNull
  public final FrameLayout pasteLy;

  @NonNull
  public final FrameLayout shearLy;

  /**
   * Arguments follow bind's lookup order. The root comes first and is the same view that getRoot
   * returns.
   */
  public LayoutFileOperationFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout copyLy, @NonNull FrameLayout deleteLy, @NonNull FrameLayout pasteLy,
      @NonNull FrameLayout shearLy) {
    this.rootView = rootView;
    this.copyLy = copyLy;
    this.deleteLy = deleteLy;
    this.pasteLy = pasteLy;
    this.shearLy = shearLy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFileOperationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFileOperationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params at this step; the view is added to it
    // separately below, and only if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_file_operation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFileOperationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every child here is typed FrameLayout, so a child of a different class under one of these
      // ids fails with ClassCastException at its assignment.
      id = R.id.copy_ly;
      FrameLayout copyLy = ViewBindings.findChildViewById(rootView, id);
      if (copyLy == null) {
        break missingId;
      }

      id = R.id.delete_ly;
      FrameLayout deleteLy = ViewBindings.findChildViewById(rootView, id);
      if (deleteLy == null) {
        break missingId;
      }

      id = R.id.paste_ly;
      FrameLayout pasteLy = ViewBindings.findChildViewById(rootView, id);
      if (pasteLy == null) {
        break missingId;
      }

      id = R.id.shear_ly;
      FrameLayout shearLy = ViewBindings.findChildViewById(rootView, id);
      if (shearLy == null) {
        break missingId;
      }

      return new LayoutFileOperationFragmentBinding((FrameLayout) rootView, copyLy, deleteLy,
          pasteLy, shearLy);
    }
    // Example: if shear_ly is the only id not present, the first three checks pass, id is
    // R.id.shear_ly, and the exception message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
