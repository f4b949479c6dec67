package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout/layout_fragment_home_theme1.xml. bind() looks up each child by id and names the first missing one.
 */
public final class LayoutFragmentHomeTheme1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout pinApp;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final FragmentContainerView firstFragment;

  @NonNull
  public final FragmentContainerView secondFragment;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FragmentContainerView thirdFragment;

  public LayoutFragmentHomeTheme1Binding(@NonNull RelativeLayout rootView, @NonNull LinearLayout pinApp, @NonNull LinearLayout rightLayout, @NonNull FragmentContainerView firstFragment, @NonNull FragmentContainerView secondFragment, @NonNull LinearLayout bottomLayout, @NonNull FragmentContainerView thirdFragment) {
    this.rootView = rootView;
    this.pinApp = pinApp;
    this.rightLayout = rightLayout;
    this.firstFragment = firstFragment;
    this.secondFragment = secondFragment;
    this.bottomLayout = bottomLayout;
    this.thirdFragment = thirdFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeTheme1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeTheme1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_home_theme1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeTheme1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pin_app;
      LinearLayout pinApp = ViewBindings.findChildViewById(rootView, id);
      if (pinApp == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.first_fragment;
      FragmentContainerView firstFragment = ViewBindings.findChildViewById(rootView, id);
      if (firstFragment == null) {
        break missingId;
      }

      id = R.id.second_fragment;
      FragmentContainerView secondFragment = ViewBindings.findChildViewById(rootView, id);
      if (secondFragment == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.third_fragment;
      FragmentContainerView thirdFragment = ViewBindings.findChildViewById(rootView, id);
      if (thirdFragment == null) {
        break missingId;
      }

      return new LayoutFragmentHomeTheme1Binding((RelativeLayout) rootView, pinApp, rightLayout, firstFragment, secondFragment, bottomLayout, thirdFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
