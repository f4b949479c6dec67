/*
 * Resolves one ranked app row: a download button, icon, divider, number, title and a top marker
 * under a ConstraintLayout root. Inflation always ends in bind, which looks up the six ids in
 * order. It returns a binding only when each is found, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.download.AppDownloadButton;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_top_item.xml (ConstraintLayout root): downloader, icon, line, num,
 * title, top.
 */
public final class LayoutFragmentTopItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppDownloadButton downloader;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Typed as plain View, so any view class under id line satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatImageView top;

  public LayoutFragmentTopItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppDownloadButton downloader, @NonNull AppCompatImageView icon, @NonNull View line, @NonNull TextView num, @NonNull TextView title, @NonNull AppCompatImageView top) {
    this.rootView = rootView;
    this.downloader = downloader;
    this.icon = icon;
    this.line = line;
    this.num = num;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentTopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params only. The method attaches through addView when asked,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentTopItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.downloader;
      // Lookup order fixes which id gets reported when several are missing. For example, if
      // downloader and icon are both absent, the error names downloader.
      AppDownloadButton downloader = ViewBindings.findChildViewById(rootView, id);
      if (downloader == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top;
      AppCompatImageView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LayoutFragmentTopItemBinding((ConstraintLayout) rootView, downloader, icon, line, num, title, top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
