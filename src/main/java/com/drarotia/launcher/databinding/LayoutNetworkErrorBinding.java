/*
 * Binds the network error layout, a LinearLayout root with one clickFlush text view. inflate
 * builds it and bind resolves click_flush, throwing a NullPointerException that names the id when
 * it is absent.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_network_error.xml (LinearLayout root): clickFlush.
 */
public final class LayoutNetworkErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView clickFlush;

  /**
   * Stores both views unchanged; neither is checked here.
   */
  public LayoutNetworkErrorBinding(@NonNull LinearLayout root, @NonNull TextView clickFlush) {
    this.root = root;
    this.clickFlush = clickFlush;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Detached inflation returns the LinearLayout root for bind; addView attaches it afterwards if
    // requested, with a non-null parent needed.
    View root = inflater.inflate(R.layout.layout_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkErrorBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, the only failure reported is a missing click_flush.
    missingId: {
      id = R.id.click_flush;
      TextView clickFlush = ViewBindings.findChildViewById(rootView, id);
      if (clickFlush == null) {
        break missingId;
      }

      // Casting requires the layout's top element to be a LinearLayout.
      return new LayoutNetworkErrorBinding((LinearLayout) rootView, clickFlush);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
