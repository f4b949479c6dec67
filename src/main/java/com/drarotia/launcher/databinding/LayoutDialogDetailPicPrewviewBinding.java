/*
 * Binds a layout with a FrameLayout root and a single ViewPager2 child, banner. bind either
 * returns a binding holding both or throws when banner cannot be found.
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
import androidx.viewpager2.widget.ViewPager2;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_dialog_detail_pic_prewview.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutDialogDetailPicPrewviewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The ViewPager2 found under R.id.banner; it is the only child the binding exposes.
   */
  @NonNull
  public final ViewPager2 banner;

  public LayoutDialogDetailPicPrewviewBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager2 banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDetailPicPrewviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the root then lacks container layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDetailPicPrewviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_detail_pic_prewview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDetailPicPrewviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be R.id.banner when the throw below runs.
      id = R.id.banner;
      ViewPager2 banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout throws ClassCastException if bind was handed a root of
      // another type.
      return new LayoutDialogDetailPicPrewviewBinding((FrameLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
