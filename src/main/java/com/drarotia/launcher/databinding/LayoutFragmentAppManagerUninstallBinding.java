/*
 * Binds layout_fragment_app_manager_uninstall. It keeps the root as a plain View, a required
 * AutofitGridRecyclerView content, and two optional TextView views, uninstallBatch and
 * uninstallButton. bind() requires only content; the two text views are stored as whatever the
 * lookup returns, which may be null. Callers therefore have to null-check uninstallBatch and
 * uninstallButton before use, while content is set whenever bind() returns.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_manager_uninstall.xml. bind() looks up each child by id
 * and names the first missing one.
 */
public final class LayoutFragmentAppManagerUninstallBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AutofitGridRecyclerView content;

  /**
   * Null when the inflated tree has no uninstall_batch view.
   */
  @Nullable
  public final TextView uninstallBatch;

  /**
   * Null when the inflated tree has no uninstall_button view.
   */
  @Nullable
  public final TextView uninstallButton;

  public LayoutFragmentAppManagerUninstallBinding(@NonNull View rootView,
      @NonNull AutofitGridRecyclerView content, @Nullable TextView uninstallBatch,
      @Nullable TextView uninstallButton) {
    this.rootView = rootView;
    this.content = content;
    this.uninstallBatch = uninstallBatch;
    this.uninstallButton = uninstallButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppManagerUninstallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppManagerUninstallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_app_manager_uninstall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppManagerUninstallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      AutofitGridRecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // No null check follows this lookup or the next, so a missing view is stored as null rather
      // than ending the block.
      id = R.id.uninstall_batch;
      // only the portrait layout (layout-port) has the batch buttons
      TextView uninstallBatch = ViewBindings.findChildViewById(rootView, id);

      id = R.id.uninstall_button;
      TextView uninstallButton = ViewBindings.findChildViewById(rootView, id);

      return new LayoutFragmentAppManagerUninstallBinding((View) rootView, content, uninstallBatch,
          uninstallButton);
    }
    // Only a missing content can reach this throw, since the optional lookups never break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
