/*
 * Binds the top list layout: a RecyclerView of entries, an upgrade tip and a menu container, all
 * under a LinearLayout root. bind checks app_top_rlv, upgrade_tip and menu in that order. It
 * returns a binding only when all three exist.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_top.xml (LinearLayout root): appTopRlv, upgradeTip.
 */
public final class LayoutFragmentTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView appTopRlv;

  @NonNull
  public final LinearLayout upgradeTip;

  /**
   * A third required child besides the two named in the class comment. bind fails when id menu is
   * absent.
   */
  @NonNull
  public final LinearLayout menu;

  public LayoutFragmentTopBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView appTopRlv, @NonNull LinearLayout upgradeTip, @NonNull LinearLayout menu) {
    this.rootView = rootView;
    this.appTopRlv = appTopRlv;
    this.upgradeTip = upgradeTip;
    this.menu = menu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the parent only shapes layout params. Attaching through addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_fragment_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_top_rlv;
      RecyclerView appTopRlv = ViewBindings.findChildViewById(rootView, id);
      if (appTopRlv == null) {
        break missingId;
      }

      id = R.id.upgrade_tip;
      LinearLayout upgradeTip = ViewBindings.findChildViewById(rootView, id);
      if (upgradeTip == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      return new LayoutFragmentTopBinding((LinearLayout) rootView, appTopRlv, upgradeTip, menu);
    }
    // Runs after any break out of the block, with id still set to the child whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
