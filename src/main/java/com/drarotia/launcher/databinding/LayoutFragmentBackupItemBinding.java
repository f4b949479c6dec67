/*
 * Inflates R.layout.layout_fragment_backup_item and binds its ConstraintLayout root to eight
 * children: two AppCompatImageViews, two TextViews, a RecyclerView and three views kept as plain
 * View. bind finds them in a fixed order and builds the binding only when none is missing.
 * Otherwise it throws a NullPointerException naming the first absent id.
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
 * Binding for layout/layout_fragment_backup_item.xml. bind() looks up each child by id and names
 * the first missing one.
 */
public final class LayoutFragmentBackupItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An androidx AppCompatImageView here, while the restore binding in this package reads the same
   * id backup_all_select as a TextView.
   */
  @NonNull
  public final AppCompatImageView backupAllSelect;

  @NonNull
  public final TextView backupShareCode;

  /**
   * backupShareCreate, backupSubmit and selectView are typed only as View, so the caller needs a
   * cast to use widget methods.
   */
  @NonNull
  public final View backupShareCreate;

  @NonNull
  public final View backupSubmit;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final View selectView;

  @NonNull
  public final TextView title;

  public LayoutFragmentBackupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backupAllSelect, @NonNull TextView backupShareCode,
      @NonNull View backupShareCreate, @NonNull View backupSubmit, @NonNull RecyclerView content,
      @NonNull AppCompatImageView icon, @NonNull View selectView, @NonNull TextView title) {
    this.rootView = rootView;
    this.backupAllSelect = backupAllSelect;
    this.backupShareCode = backupShareCode;
    this.backupShareCreate = backupShareCreate;
    this.backupSubmit = backupSubmit;
    this.content = content;
    this.icon = icon;
    this.selectView = selectView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentBackupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBackupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_backup_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentBackupItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before searching. If backup_submit is absent, id is
    // R.id.backup_submit at the break, and content, icon, select_view and title are not looked up.
    missingId: {
      id = R.id.backup_all_select;
      AppCompatImageView backupAllSelect = ViewBindings.findChildViewById(rootView, id);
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
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.select_view;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new LayoutFragmentBackupItemBinding((ConstraintLayout) rootView, backupAllSelect,
          backupShareCode, backupShareCreate, backupSubmit, content, icon, selectView, title);
    }
    // Only a break reaches here; getResourceName yields the package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
