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
 * Binding for layout_fragment_port_navigator_bar_theme1.xml (LinearLayout root): pinApp.
 */
public final class LayoutFragmentPortNavigatorBarTheme1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout pinApp;

  public LayoutFragmentPortNavigatorBarTheme1Binding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout pinApp) {
    this.rootLayout = rootLayout;
    this.pinApp = pinApp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentPortNavigatorBarTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPortNavigatorBarTheme1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_port_navigator_bar_theme1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPortNavigatorBarTheme1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pin_app;
      LinearLayout pinApp = ViewBindings.findChildViewById(rootView, id);
      if (pinApp == null) {
        break missingId;
      }

      return new LayoutFragmentPortNavigatorBarTheme1Binding((LinearLayout) rootView, pinApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
