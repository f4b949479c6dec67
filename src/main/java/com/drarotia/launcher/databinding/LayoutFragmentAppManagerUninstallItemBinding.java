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
 * Binding for layout/layout_fragment_app_manager_uninstall_item.xml. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutFragmentAppManagerUninstallItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final View uninstallBatch;

  @NonNull
  public final AppCompatImageView uninstallButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView actionIconView;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView sizeText;

  public LayoutFragmentAppManagerUninstallItemBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView content, @NonNull View uninstallBatch, @NonNull AppCompatImageView uninstallButton, @NonNull TextView nameText, @NonNull AppCompatImageView actionIconView, @NonNull TextView versionText, @NonNull TextView sizeText) {
    this.rootView = rootView;
    this.content = content;
    this.uninstallBatch = uninstallBatch;
    this.uninstallButton = uninstallButton;
    this.nameText = nameText;
    this.actionIconView = actionIconView;
    this.versionText = versionText;
    this.sizeText = sizeText;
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
  public static LayoutFragmentAppManagerUninstallItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_app_manager_uninstall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentAppManagerUninstallItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.uninstall_batch;
      View uninstallBatch = ViewBindings.findChildViewById(rootView, id);
      if (uninstallBatch == null) {
        break missingId;
      }

      id = R.id.uninstall_button;
      AppCompatImageView uninstallButton = ViewBindings.findChildViewById(rootView, id);
      if (uninstallButton == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.action_icon_view;
      AppCompatImageView actionIconView = ViewBindings.findChildViewById(rootView, id);
      if (actionIconView == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      return new LayoutFragmentAppManagerUninstallItemBinding((ConstraintLayout) rootView, content, uninstallBatch, uninstallButton, nameText, actionIconView, versionText, sizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
