/*
 * Binds layout_fragment_report_id. inflate builds the tree, and bind resolves the close image and
 * the reportId text under the FrameLayout root, in that order. If either is absent, bind throws a
 * NullPointerException naming the first missing id, so a binding that exists always has both
 * fields non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_report_id.xml (FrameLayout root): close, reportId.
 */
public final class LayoutFragmentReportIdBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as AppCompatImageView, so a view with this id of an unrelated class would fail with a
   * ClassCastException when the lookup result is assigned in bind.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final TextView reportId;

  public LayoutFragmentReportIdBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView close, @NonNull TextView reportId) {
    this.rootView = rootView;
    this.close = close;
    this.reportId = reportId;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentReportIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentReportIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_report_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentReportIdBinding bind(@NonNull View rootView) {
    // Records the id being searched for, so the error path after the block knows which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The XML id report_id maps to the camel-case field reportId.
      id = R.id.report_id;
      TextView reportId = ViewBindings.findChildViewById(rootView, id);
      if (reportId == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded, and the cast assumes the layout's root is a
      // FrameLayout.
      return new LayoutFragmentReportIdBinding((FrameLayout) rootView, close, reportId);
    }
    // Example: with close present and report_id missing, id still equals R.id.report_id here, so
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
