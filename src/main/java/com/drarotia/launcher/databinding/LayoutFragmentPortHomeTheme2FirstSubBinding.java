package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding with a navigator LinearLayout and one fragment host. Fragments go into the host by its
 * id, not through this reference.
 */
public final class LayoutFragmentPortHomeTheme2FirstSubBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FragmentContainerView containerViewCar;

  @NonNull
  public final LinearLayout navigatorContainer;

  public LayoutFragmentPortHomeTheme2FirstSubBinding(@NonNull ConstraintLayout rootLayout, @NonNull FragmentContainerView containerViewCar, @NonNull LinearLayout navigatorContainer) {
    this.rootLayout = rootLayout;
    this.containerViewCar = containerViewCar;
    this.navigatorContainer = navigatorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2FirstSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2FirstSubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_port_home_theme2_first_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPortHomeTheme2FirstSubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container_view_car;
      FragmentContainerView containerViewCar = ViewBindings.findChildViewById(rootView, id);
      if (containerViewCar == null) {
        break missingId;
      }

      id = R.id.navigator_container;
      LinearLayout navigatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigatorContainer == null) {
        break missingId;
      }

      return new LayoutFragmentPortHomeTheme2FirstSubBinding((ConstraintLayout) rootView, containerViewCar, navigatorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
