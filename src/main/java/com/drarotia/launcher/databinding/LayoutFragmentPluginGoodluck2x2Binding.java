/*
 * Binds the goodluck 2x2 layout, whose ConstraintLayout root holds one bound child, the
 * add_yuan_bao image view. inflate() passes the new tree to bind(). bind() returns a binding when
 * that view exists and otherwise throws a NullPointerException with its resource name.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_plugin_goodluck2x2.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentPluginGoodluck2x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addYuanBao;

  public LayoutFragmentPluginGoodluck2x2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addYuanBao) {
    this.rootView = rootView;
    this.addYuanBao = addYuanBao;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginGoodluck2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginGoodluck2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root; the explicit addView below does, and it fails on a
    // null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_goodluck2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginGoodluck2x2Binding bind(@NonNull View rootView) {
    int id;
    // Even with a single lookup, the labelled block routes a failed search past the constructor to
    // the shared error path, with id still set.
    missingId: {
      id = R.id.add_yuan_bao;
      AppCompatImageView addYuanBao = ViewBindings.findChildViewById(rootView, id);
      if (addYuanBao == null) {
        break missingId;
      }

      // Reached only when add_yuan_bao was found.
      return new LayoutFragmentPluginGoodluck2x2Binding((ConstraintLayout) rootView, addYuanBao);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
