package com.drarotia.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.drarotia.launcherv4.R;

/**
 * Binding for layout_fragment_plugin_weather1x1_one.xml (ConstraintLayout root): current, du,
 * imNetExc, netExcLy, netException, permission, temperature.
 */
public final class LayoutFragmentPluginWeather1x1OneBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView du;

  @NonNull
  public final AppCompatImageView imNetExc;

  @NonNull
  public final RelativeLayout netExcLy;

  @NonNull
  public final TextView netException;

  @NonNull
  public final TextView permission;

  @NonNull
  public final TextView temperature;

  public LayoutFragmentPluginWeather1x1OneBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView current, @NonNull TextView du, @NonNull AppCompatImageView imNetExc, @NonNull RelativeLayout netExcLy, @NonNull TextView netException, @NonNull TextView permission, @NonNull TextView temperature) {
    this.rootLayout = rootLayout;
    this.current = current;
    this.du = du;
    this.imNetExc = imNetExc;
    this.netExcLy = netExcLy;
    this.netException = netException;
    this.permission = permission;
    this.temperature = temperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static LayoutFragmentPluginWeather1x1OneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentPluginWeather1x1OneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_plugin_weather1x1_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentPluginWeather1x1OneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.du;
      TextView du = ViewBindings.findChildViewById(rootView, id);
      if (du == null) {
        break missingId;
      }

      id = R.id.imNetExc;
      AppCompatImageView imNetExc = ViewBindings.findChildViewById(rootView, id);
      if (imNetExc == null) {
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

      return new LayoutFragmentPluginWeather1x1OneBinding((ConstraintLayout) rootView, current, du, imNetExc, netExcLy, netException, permission, temperature);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
