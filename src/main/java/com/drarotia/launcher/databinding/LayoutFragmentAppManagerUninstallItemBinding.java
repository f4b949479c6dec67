/*
 * Binds layout_fragment_app_manager_uninstall_item: a ConstraintLayout root with a RecyclerView
 * content, a TextView uninstallBatch, two plain View children (uninstallButton and uninstall), two
 * AppCompatImageView children (batch and icon) and two TextView children (title and version). All
 * eight children are required, and bind() builds an instance only when each one is found. Both
 * inflate overloads end in bind(), which may also be applied to an existing tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_app_manager_uninstall_item.xml. bind() looks up each child by
 * id and names the first missing one.
 */
public final class LayoutFragmentAppManagerUninstallItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  /**
   * Required here, unlike the nullable field of the same name in the uninstall binding, so bind()
   * throws if uninstall_batch is absent.
   */
  @NonNull
  public final TextView uninstallBatch;

  @NonNull
  public final View uninstallButton;

  @NonNull
  public final AppCompatImageView batch;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View uninstall;

  @NonNull
  public final TextView version;

  /**
   * Fields and parameters are in lookup order. The two View parameters accept any view, so
   * swapping uninstallButton and uninstall would compile and go unnoticed.
   */
  public LayoutFragmentAppManagerUninstallItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView content, @NonNull TextView uninstallBatch,
      @NonNull View uninstallButton, @NonNull AppCompatImageView batch,
      @NonNull AppCompatImageView icon, @NonNull TextView title, @NonNull View uninstall,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.content = content;
    this.uninstallBatch = uninstallBatch;
    this.uninstallButton = uninstallButton;
    this.batch = batch;
    this.icon = icon;
    this.title = title;
    this.uninstall = uninstall;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentAppManagerUninstallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentAppManagerUninstallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root, and the attach step below runs only
    // when asked.
    View root = inflater.inflate(R.layout.layout_fragment_app_manager_uninstall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppManagerUninstallItemBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups in order, and the first null breaks out. If both batch and version are
    // missing, the message names batch.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.uninstall_batch;
      TextView uninstallBatch = ViewBindings.findChildViewById(rootView, id);
      if (uninstallBatch == null) {
        break missingId;
      }

      id = R.id.uninstall_button;
      View uninstallButton = ViewBindings.findChildViewById(rootView, id);
      if (uninstallButton == null) {
        break missingId;
      }

      id = R.id.batch;
      AppCompatImageView batch = ViewBindings.findChildViewById(rootView, id);
      if (batch == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uninstall;
      View uninstall = ViewBindings.findChildViewById(rootView, id);
      if (uninstall == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all eight
      // lookups have passed.
      return new LayoutFragmentAppManagerUninstallItemBinding((ConstraintLayout) rootView, content,
          uninstallBatch, uninstallButton, batch, icon, title, uninstall, version);
    }
    // The message is built from the id of the failed lookup, turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
