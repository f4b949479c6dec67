package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AutofitGridRecyclerView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_manager_uninstall.xml. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutFragmentAppManagerUninstallBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AutofitGridRecyclerView uninstallBatch;

  @NonNull
  public final TextView uninstallButton;

  @NonNull
  public final TextView titleText;

  public LayoutFragmentAppManagerUninstallBinding(@NonNull View rootView, @NonNull RecyclerView content, @NonNull AutofitGridRecyclerView uninstallBatch, @NonNull TextView uninstallButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.content = content;
    this.uninstallBatch = uninstallBatch;
    this.uninstallButton = uninstallButton;
    this.titleText = titleText;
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
  public static LayoutFragmentAppManagerUninstallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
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
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.uninstall_batch;
      AutofitGridRecyclerView uninstallBatch = ViewBindings.findChildViewById(rootView, id);
      if (uninstallBatch == null) {
        break missingId;
      }

      id = R.id.uninstall_button;
      TextView uninstallButton = ViewBindings.findChildViewById(rootView, id);
      if (uninstallButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new LayoutFragmentAppManagerUninstallBinding((View) rootView, content, uninstallBatch, uninstallButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
