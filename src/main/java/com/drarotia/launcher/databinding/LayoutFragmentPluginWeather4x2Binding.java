package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AssetImageView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_weather4x2.xml (FrameLayout root): current, icon, iconTip,
 * imNetExc, location, maxMin, netExcLy, netException, permission, temperature, today.
 */
public final class LayoutFragmentPluginWeather4x2Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView current;

  @NonNull
  public final AssetImageView icon;

  @NonNull
  public final AppCompatImageView iconTip;

  @NonNull
  public final AppCompatImageView imNetExc;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView maxMin;

  @NonNull
  public final RelativeLayout netExcLy;

  @NonNull
  public final TextView netException;

  @NonNull
  public final TextView permission;

  @NonNull
  public final TextView temperature;

  @NonNull
  public final ConstraintLayout today;

  @NonNull
  public AppCompatImageView ivCloudImg;

  public LayoutFragmentPluginWeather4x2Binding(@NonNull FrameLayout rootLayout, @NonNull TextView current, @NonNull AssetImageView icon, @NonNull AppCompatImageView iconTip, @NonNull AppCompatImageView imNetExc, @NonNull TextView location, @NonNull TextView maxMin, @NonNull RelativeLayout netExcLy, @NonNull TextView netException, @NonNull TextView permission, @NonNull TextView temperature, @NonNull ConstraintLayout today) {
    this.rootLayout = rootLayout;
    this.current = current;
    this.icon = icon;
    this.iconTip = iconTip;
    this.imNetExc = imNetExc;
    this.location = location;
    this.maxMin = maxMin;
    this.netExcLy = netExcLy;
    this.netException = netException;
    this.permission = permission;
    this.temperature = temperature;
    this.today = today;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentPluginWeather4x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginWeather4x2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_weather4x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginWeather4x2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.icon;
      AssetImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_tip;
      AppCompatImageView iconTip = ViewBindings.findChildViewById(rootView, id);
      if (iconTip == null) {
        break missingId;
      }

      id = R.id.imNetExc;
      AppCompatImageView imNetExc = ViewBindings.findChildViewById(rootView, id);
      if (imNetExc == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.max_min;
      TextView maxMin = ViewBindings.findChildViewById(rootView, id);
      if (maxMin == null) {
        break missingId;
      }

      id = R.id.netExcLy;
      RelativeLayout netExcLy = ViewBindings.findChildViewById(rootView, id);
      if (netExcLy == null) {
        break missingId;
      }

      id = R.id.net_exception;
      TextView netException = ViewBindings.findChildViewById(rootView, id);
      if (netException == null) {
        break missingId;
      }

      id = R.id.permission;
      TextView permission = ViewBindings.findChildViewById(rootView, id);
      if (permission == null) {
        break missingId;
      }

      id = R.id.temperature;
      TextView temperature = ViewBindings.findChildViewById(rootView, id);
      if (temperature == null) {
        break missingId;
      }

      id = R.id.today;
      ConstraintLayout today = ViewBindings.findChildViewById(rootView, id);
      if (today == null) {
        break missingId;
      }

      LayoutFragmentPluginWeather4x2Binding binding = new LayoutFragmentPluginWeather4x2Binding((FrameLayout) rootView, current, icon, iconTip, imNetExc, location, maxMin, netExcLy, netException, permission, temperature, today);

      id = R.id.iv_cloud_img;
      AppCompatImageView ivCloudImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCloudImg == null) {
        break missingId;
      }
      binding.ivCloudImg = ivCloudImg;
      return binding;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
