/*
 * Wraps the backup screen layout. inflate builds the tree and passes its root to bind, which
 * resolves five children into typed final fields, among them the RecyclerView content and the
 * share-code TextView. A missing child, a wrong class at an id, or a root that is not a
 * FrameLayout makes bind throw, so every field is set and non-null.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_backup.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutFragmentBackupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Held as plain View, so any view class at backup_all_select, backup_share_create or
   * backup_submit binds, but only View methods are reachable without a cast.
   */
  @NonNull
  public final View backupAllSelect;

  @NonNull
  public final TextView backupShareCode;

  @NonNull
  public final View backupShareCreate;

  @NonNull
  public final View backupSubmit;

  @NonNull
  public final RecyclerView content;

  public LayoutFragmentBackupBinding(@NonNull FrameLayout rootView, @NonNull View backupAllSelect,
      @NonNull TextView backupShareCode, @NonNull View backupShareCreate,
      @NonNull View backupSubmit, @NonNull RecyclerView content) {
    this.rootView = rootView;
    this.backupAllSelect = backupAllSelect;
    this.backupShareCode = backupShareCode;
    this.backupShareCreate = backupShareCreate;
    this.backupSubmit = backupSubmit;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the layout's own root for bind. With attachToParent true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_fragment_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentBackupBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view. If backup_submit
    // were absent, the three earlier lookups pass, the message names backup_submit, and content is
    // never tried.
    missingId: {
      id = R.id.backup_all_select;
      View backupAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (backupAllSelect == null) {
        break missingId;
      }

      id = R.id.backup_share_code;
      TextView backupShareCode = ViewBindings.findChildViewById(rootView, id);
      if (backupShareCode == null) {
        break missingId;
      }

      id = R.id.backup_share_create;
      View backupShareCreate = ViewBindings.findChildViewById(rootView, id);
      if (backupShareCreate == null) {
        break missingId;
      }

      id = R.id.backup_submit;
      View backupSubmit = ViewBindings.findChildViewById(rootView, id);
      if (backupSubmit == null) {
        break missingId;
      }

      id = R.id.content;
      // A view at content that is not a RecyclerView throws ClassCastException here.
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new LayoutFragmentBackupBinding((FrameLayout) rootView, backupAllSelect,
          backupShareCode, backupShareCreate, backupSubmit, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
