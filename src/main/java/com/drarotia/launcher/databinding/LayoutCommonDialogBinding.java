/*
 * Wraps the common dialog layout. inflate builds the tree and passes its root to bind, which
 * resolves the eight children into typed final fields, and getRoot hands back the LinearLayout. A
 * missing child, a child of the wrong class, or a root that is not a LinearLayout makes bind
 * throw, so every field is set and non-null.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_common_dialog.xml. bind() looks up each child by id and names the
 * first missing one.
 */
public final class LayoutCommonDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView edit;

  @NonNull
  public final View seperateLine;

  @NonNull
  public final TextView title;

  /**
   * R.id.icon is also bound by another layout in this package. The lookup only searches the views
   * below this root, so only this dialog's view is found.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final TextView content;

  public LayoutCommonDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull TextView edit, @NonNull View seperateLine, @NonNull TextView title, @NonNull ImageView icon, @NonNull ImageView icon2, @NonNull TextView content) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.edit = edit;
    this.seperateLine = seperateLine;
    this.title = title;
    this.icon = icon;
    this.icon2 = icon2;
    this.content = content;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes from the XML are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root rather than the parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the missing one. If confirm and
    // content were both absent, the message would name confirm, the earlier check.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.edit;
      TextView edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.seperate_line;
      View seperateLine = ViewBindings.findChildViewById(rootView, id);
      if (seperateLine == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon2;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing id.
      return new LayoutCommonDialogBinding((LinearLayout) rootView, cancel, confirm, edit,
          seperateLine, title, icon, icon2, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
