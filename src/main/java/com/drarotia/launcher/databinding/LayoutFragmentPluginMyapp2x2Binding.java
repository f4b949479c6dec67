/*
 * Binds the myapp 2x2 layout, a ConstraintLayout root with one HomeLocalAppIconView2 child exposed
 * as localApp. It is shaped like the 1x1 binding but inflates its own layout resource. bind finds
 * local_app and either wraps it with the root or throws a NullPointerException naming the missing
 * id.
 */
package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.navigator.widgets.HomeLocalAppIconView2;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_myapp2x2.xml (ConstraintLayout root): localApp.
 */
public final class LayoutFragmentPluginMyapp2x2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HomeLocalAppIconView2 localApp;

  public LayoutFragmentPluginMyapp2x2Binding(@NonNull ConstraintLayout rootView, @NonNull HomeLocalAppIconView2 localApp) {
    this.rootView = rootView;
    this.localApp = localApp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentPluginMyapp2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginMyapp2x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater returns the layout root itself because attach is false; attachToParent true
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.layout_fragment_plugin_myapp2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginMyapp2x2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.local_app;
      HomeLocalAppIconView2 localApp = ViewBindings.findChildViewById(rootView, id);
      if (localApp == null) {
        break missingId;
      }

      // The root cast expects a ConstraintLayout; any other root type fails here with
      // ClassCastException.
      return new LayoutFragmentPluginMyapp2x2Binding((ConstraintLayout) rootView, localApp);
    }
    // Reached only when local_app was missing; its resource name is resolved for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
