/*
 * Inflates R.layout.layout_fragment_backup_restore and binds its LinearLayout root to six
 * children: two TextViews, two plain Views, a RecyclerView and a CommonToolBar. inflate always
 * ends in bind. bind returns a binding only after every lookup succeeds and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.drarotia.launcher.main.widgets.CommonToolBar;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_backup_restore.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentBackupRestoreBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A TextView here, while the backup item binding reads the same id backup_all_select as an
   * AppCompatImageView. A view of the wrong type makes the lookup's assignment throw
   * ClassCastException.
   */
  @NonNull
  public final TextView backupAllSelect;

  @NonNull
  public final TextView backupEmpty;

  /**
   * backupShare and backupSubmit are plain View, so callers need a cast for anything beyond View
   * methods.
   */
  @NonNull
  public final View backupShare;

  @NonNull
  public final View backupSubmit;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final CommonToolBar toolbar;

  public LayoutFragmentBackupRestoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView backupAllSelect, @NonNull TextView backupEmpty, @NonNull View backupShare,
      @NonNull View backupSubmit, @NonNull RecyclerView content, @NonNull CommonToolBar toolbar) {
    this.rootView = rootView;
    this.backupAllSelect = backupAllSelect;
    this.backupEmpty = backupEmpty;
    this.backupShare = backupShare;
    this.backupSubmit = backupSubmit;
    this.content = content;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentBackupRestoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_backup_restore, parent, false);
    // A true flag needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentBackupRestoreBinding bind(@NonNull View rootView) {
    int id;
    // toolbar is searched last. For example, with the other five present and toolbar absent, id
    // ends as R.id.toolbar and that name is reported.
    missingId: {
      id = R.id.backup_all_select;
      TextView backupAllSelect = ViewBindings.findChildViewById(rootView, id);
      if (backupAllSelect == null) {
        break missingId;
      }

      id = R.id.backup_empty;
      TextView backupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (backupEmpty == null) {
        break missingId;
      }

      id = R.id.backup_share;
      View backupShare = ViewBindings.findChildViewById(rootView, id);
      if (backupShare == null) {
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

      id = R.id.toolbar;
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new LayoutFragmentBackupRestoreBinding((LinearLayout) rootView, backupAllSelect,
          backupEmpty, backupShare, backupSubmit, content, toolbar);
    }
    // getResourceName gives the package:type/entry name of the id that broke the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
