/*
 * Holds direct references to the views of the light app store home layout, so callers need no
 * repeated id lookups. inflate() builds the tree and passes it to bind(), and bind() checks the
 * one required child before calling the constructor, which stores both views in final fields.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_light_appstore_home.xml. bind() looks up each child by id and
 * names the first missing one.
 */
public final class LayoutFragmentLightAppstoreHomeBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout container;

  public LayoutFragmentLightAppstoreHomeBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentLightAppstoreHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params, and false keeps it from attaching;
    // attaching happens just below, so with attachToParent true a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_fragment_light_appstore_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentLightAppstoreHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast needs the root to be a ScrollView; another root type throws ClassCastException
      // here.
      return new LayoutFragmentLightAppstoreHomeBinding((ScrollView) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
