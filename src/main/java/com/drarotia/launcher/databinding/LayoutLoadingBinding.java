/*
 * Binds the loading layout, a LinearLayout root with a single loading image. inflate builds it and
 * bind resolves loading_img, throwing a NullPointerException that names the id if it is missing.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_loading.xml (LinearLayout root): loadingImg.
 */
public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final AppCompatImageView loadingImg;

  /**
   * Root and image are both public final, fixed for the life of the binding.
   */
  public LayoutLoadingBinding(@NonNull LinearLayout root, @NonNull AppCompatImageView loadingImg) {
    this.root = root;
    this.loadingImg = loadingImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation gives back the LinearLayout root for bind's cast; addView attaches it
    // afterwards if asked, with a non-null parent required.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // A single lookup means the only possible error message names loading_img.
    missingId: {
      id = R.id.loading_img;
      AppCompatImageView loadingImg = ViewBindings.findChildViewById(rootView, id);
      if (loadingImg == null) {
        break missingId;
      }

      // If the layout's top element is not a LinearLayout this cast throws.
      return new LayoutLoadingBinding((LinearLayout) rootView, loadingImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
