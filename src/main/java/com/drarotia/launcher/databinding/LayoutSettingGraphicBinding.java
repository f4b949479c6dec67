/*
 * Binds a merge layout of three text views, sizeBig, sizeMiddle and sizeSmall, inflated directly
 * into a ViewGroup the caller supplies. inflate attaches them and passes the parent to bind, so
 * the resulting binding's root is that parent. bind requires every view and throws a
 * NullPointerException naming the first one it cannot find.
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
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_setting_graphic.xml (a <merge> layout inflated into its parent view):
 * sizeBig, sizeMiddle, sizeSmall.
 */
public final class LayoutSettingGraphicBinding implements ViewBinding {
  /**
   * Holds the parent, since a merge layout has no root view of its own.
   */
  @NonNull
  public final View root;

  @NonNull
  public final TextView sizeBig;

  @NonNull
  public final TextView sizeMiddle;

  @NonNull
  public final TextView sizeSmall;

  public LayoutSettingGraphicBinding(@NonNull View root, @NonNull TextView sizeBig, @NonNull TextView sizeMiddle, @NonNull TextView sizeSmall) {
    this.root = root;
    this.sizeBig = sizeBig;
    this.sizeMiddle = sizeMiddle;
    this.sizeSmall = sizeSmall;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSettingGraphicBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // An explicit null check, because @NonNull is only an annotation and a merge layout cannot be
    // inflated without a parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The children are attached to parent here, so bind below finds them under it.
    inflater.inflate(R.layout.layout_setting_graphic, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutSettingGraphicBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is size_big, size_middle, size_small. If only size_small is missing, id
    // ends as R.id.size_small when the block breaks, and the message names it.
    missingId: {
      id = R.id.size_big;
      TextView sizeBig = ViewBindings.findChildViewById(rootView, id);
      if (sizeBig == null) {
        break missingId;
      }

      id = R.id.size_middle;
      TextView sizeMiddle = ViewBindings.findChildViewById(rootView, id);
      if (sizeMiddle == null) {
        break missingId;
      }

      id = R.id.size_small;
      TextView sizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (sizeSmall == null) {
        break missingId;
      }

      return new LayoutSettingGraphicBinding(rootView, sizeBig, sizeMiddle, sizeSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
