/*
 * Wraps the file manager list page layout in an object whose final fields hold nineteen child
 * views. inflate creates the tree and passes its root to bind. bind looks up each view by id, in
 * the order of the fields, and passes them all to the constructor. The first id it cannot find
 * aborts the bind with a NullPointerException naming that id, so a partial binding never exists.
 * The fields are final and public, so callers read the views directly and cannot reassign them.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.CommonToolBar;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_page_file_manager_list.xml (FrameLayout root): content, copyLy, deleteLy,
 * empty, fileLy, imCopy, imDelete, imPaste, imShear, loadingView, pasteLy, process, recyclerView,
 * shearLy, toolbar, tvCopy, tvDelete, tvPaste, tvShear.
 */
public final class LayoutPageFileManagerListBinding implements ViewBinding {
  /**
   * The FrameLayout root; bind casts the view it is given into this field, and getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * content and recyclerView are two separate RecyclerView children with their own ids, so each
   * needs its own adapter and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView content;

  /**
   * copyLy, deleteLy, fileLy, pasteLy and shearLy are looked up as FrameLayout, so their ids must
   * name FrameLayout views or subclasses.
   */
  @NonNull
  public final FrameLayout copyLy;

  @NonNull
  public final FrameLayout deleteLy;

  @NonNull
  public final View empty;

  @NonNull
  public final FrameLayout fileLy;

  /**
   * imCopy, imPaste, imShear, empty, loadingView and process are typed as plain View, so only the
   * View API is available without a cast.
   */
  @NonNull
  public final View imCopy;

  @NonNull
  public final AppCompatImageView imDelete;

  @NonNull
  public final View imPaste;

  @NonNull
  public final View imShear;

  @NonNull
  public final View loadingView;

  @NonNull
  public final FrameLayout pasteLy;

  @NonNull
  public final View process;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout shearLy;

  /**
   * Typed as CommonToolBar, so the toolbar id must name a view of that class.
   */
  @NonNull
  public final CommonToolBar toolbar;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPaste;

  @NonNull
  public final TextView tvShear;

  /**
   * Takes the root plus nineteen views in field order and stores them without checks. bind is the
   * usual caller, since it finds the views and supplies them in matching positions.
   */
  public LayoutPageFileManagerListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView content, @NonNull FrameLayout copyLy, @NonNull FrameLayout deleteLy, @NonNull View empty, @NonNull FrameLayout fileLy, @NonNull View imCopy, @NonNull AppCompatImageView imDelete, @NonNull View imPaste, @NonNull View imShear, @NonNull View loadingView, @NonNull FrameLayout pasteLy, @NonNull View process, @NonNull RecyclerView recyclerView, @NonNull FrameLayout shearLy, @NonNull CommonToolBar toolbar, @NonNull TextView tvCopy, @NonNull TextView tvDelete, @NonNull TextView tvPaste, @NonNull TextView tvShear) {
    this.rootView = rootView;
    this.content = content;
    this.copyLy = copyLy;
    this.deleteLy = deleteLy;
    this.empty = empty;
    this.fileLy = fileLy;
    this.imCopy = imCopy;
    this.imDelete = imDelete;
    this.imPaste = imPaste;
    this.imShear = imShear;
    this.loadingView = loadingView;
    this.pasteLy = pasteLy;
    this.process = process;
    this.recyclerView = recyclerView;
    this.shearLy = shearLy;
    this.toolbar = toolbar;
    this.tvCopy = tvCopy;
    this.tvDelete = tvDelete;
    this.tvPaste = tvPaste;
    this.tvShear = tvShear;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPageFileManagerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root is detached and has no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPageFileManagerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false lets a non-null parent supply layout params without adding the view. The
    // root is attached only through addView below, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_page_file_manager_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPageFileManagerListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block with id still set to that view's id.
    // Lookups stop at the first missing view; with both toolbar and tvCopy absent, only toolbar is
    // reported.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.copy_ly;
      FrameLayout copyLy = ViewBindings.findChildViewById(rootView, id);
      if (copyLy == null) {
        break missingId;
      }

      id = R.id.delete_ly;
      FrameLayout deleteLy = ViewBindings.findChildViewById(rootView, id);
      if (deleteLy == null) {
        break missingId;
      }

      id = R.id.empty;
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.file_ly;
      FrameLayout fileLy = ViewBindings.findChildViewById(rootView, id);
      if (fileLy == null) {
        break missingId;
      }

      id = R.id.im_copy;
      View imCopy = ViewBindings.findChildViewById(rootView, id);
      if (imCopy == null) {
        break missingId;
      }

      id = R.id.im_delete;
      AppCompatImageView imDelete = ViewBindings.findChildViewById(rootView, id);
      if (imDelete == null) {
        break missingId;
      }

      id = R.id.im_paste;
      View imPaste = ViewBindings.findChildViewById(rootView, id);
      if (imPaste == null) {
        break missingId;
      }

      id = R.id.im_shear;
      View imShear = ViewBindings.findChildViewById(rootView, id);
      if (imShear == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.paste_ly;
      FrameLayout pasteLy = ViewBindings.findChildViewById(rootView, id);
      if (pasteLy == null) {
        break missingId;
      }

      id = R.id.process;
      View process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shear_ly;
      FrameLayout shearLy = ViewBindings.findChildViewById(rootView, id);
      if (shearLy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById is generic, so the CommonToolBar type here comes from the assignment.
      CommonToolBar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_shear;
      TextView tvShear = ViewBindings.findChildViewById(rootView, id);
      if (tvShear == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups return views; the cast throws ClassCastException
      // if rootView is not a FrameLayout.
      return new LayoutPageFileManagerListBinding((FrameLayout) rootView, content, copyLy, deleteLy, empty, fileLy, imCopy, imDelete, imPaste, imShear, loadingView, pasteLy, process, recyclerView, shearLy, toolbar, tvCopy, tvDelete, tvPaste, tvShear);
    }
    // The int id becomes its package:type/entry name through the resources of rootView, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
