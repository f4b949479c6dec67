/*
 * Wraps the upgrade fragment layout in an object whose final fields hold its views, so callers
 * reach them without repeated findViewById lookups. Either inflate overload builds the view tree
 * and hands its root to bind. bind looks up every required child by resource id, in field order,
 * and passes them all to the constructor. If a child is missing, no binding is built and a
 * NullPointerException names that id. getRoot returns the FrameLayout that was inflated or bound.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_upgrade.xml (FrameLayout root): content, contentContainer, process,
 * submit, upgrade, versionCode, versionName, versionNew.
 */
public final class LayoutFragmentUpgradeBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts the given root to FrameLayout and stores it here, so getRoot
   * returns exactly the view that was bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ProgressBar process;

  @NonNull
  public final TextView submit;

  /**
   * upgrade and versionNew are typed as plain View, so callers get only the View API unless they
   * cast.
   */
  @NonNull
  public final View upgrade;

  @NonNull
  public final TextView versionCode;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final View versionNew;

  public LayoutFragmentUpgradeBinding(@NonNull FrameLayout rootView, @NonNull TextView content, @NonNull FrameLayout contentContainer, @NonNull ProgressBar process, @NonNull TextView submit, @NonNull View upgrade, @NonNull TextView versionCode, @NonNull TextView versionName, @NonNull View versionNew) {
    this.rootView = rootView;
    this.content = content;
    this.contentContainer = contentContainer;
    this.process = process;
    this.submit = submit;
    this.upgrade = upgrade;
    this.versionCode = versionCode;
    this.versionName = versionName;
    this.versionNew = versionNew;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params. The view is added by hand afterwards, so attachToParent true needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.layout_fragment_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id just
    // tried. The first missing view in field order is the one reported, and later ones are never
    // checked.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.process;
      ProgressBar process = ViewBindings.findChildViewById(rootView, id);
      if (process == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.upgrade;
      View upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = ViewBindings.findChildViewById(rootView, id);
      if (versionCode == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.version_new;
      View versionNew = ViewBindings.findChildViewById(rootView, id);
      if (versionNew == null) {
        break missingId;
      }

      // The cast is reached only once every child was found, and it throws ClassCastException if
      // rootView is not a FrameLayout.
      return new LayoutFragmentUpgradeBinding((FrameLayout) rootView, content, contentContainer, process, submit, upgrade, versionCode, versionName, versionNew);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
