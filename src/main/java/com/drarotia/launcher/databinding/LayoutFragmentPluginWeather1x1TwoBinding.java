package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcher.main.widgets.AssetImageView;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_weather1x1_two.xml (RelativeLayout root): icon, imNetExc,
 * netExcLy, netException, permission.
 */
public final class LayoutFragmentPluginWeather1x1TwoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AssetImageView icon;

  @NonNull
  public final AppCompatImageView imNetExc;

  @NonNull
  public final RelativeLayout netExcLy;

  @NonNull
  public final TextView netException;

  @NonNull
  public final TextView permission;

  public LayoutFragmentPluginWeather1x1TwoBinding(@NonNull RelativeLayout rootLayout, @NonNull AssetImageView icon, @NonNull AppCompatImageView imNetExc, @NonNull RelativeLayout netExcLy, @NonNull TextView netException, @NonNull TextView permission) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.imNetExc = imNetExc;
    this.netExcLy = netExcLy;
    this.netException = netException;
    this.permission = permission;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentPluginWeather1x1TwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginWeather1x1TwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_weather1x1_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginWeather1x1TwoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      AssetImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.im_net_exc;
      AppCompatImageView imNetExc = ViewBindings.findChildViewById(rootView, id);
      if (imNetExc == null) {
        break missingId;
      }

      id = R.id.net_exc_ly;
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

      return new LayoutFragmentPluginWeather1x1TwoBinding((RelativeLayout) rootView, icon, imNetExc, netExcLy, netException, permission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
