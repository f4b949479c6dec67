package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for the navigator bar: a LinearLayout root and an inner LinearLayout container.
 */
public final class LayoutFragmentPortNavigatorBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout containerContainer;

  @NonNull
  public final View pinApp;

  public LayoutFragmentPortNavigatorBarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout containerContainer, @NonNull View pinApp) {
    this.rootView = rootView;
    this.containerContainer = containerContainer;
    this.pinApp = pinApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPortNavigatorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPortNavigatorBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_port_navigator_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPortNavigatorBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_container;
      LinearLayout containerContainer = ViewBindings.findChildViewById(rootView, id);
      if (containerContainer == null) {
        break missingId;
      }

      id = R.id.pin_app;
      View pinApp = ViewBindings.findChildViewById(rootView, id);
      if (pinApp == null) {
        break missingId;
      }

      return new LayoutFragmentPortNavigatorBarBinding((LinearLayout) rootView, containerContainer, pinApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
