/*
 * Binds a LinearLayout-rooted weather layout with an AssetImageView icon and two text views for
 * location and temperature. The inflate overloads build the tree from the layout resource and pass
 * its root to bind. bind resolves the three children in order and throws a NullPointerException
 * naming the first one missing. bind also works on a tree that was inflated elsewhere.
 */
package com.drarotia.launcher.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarotia.launcher.main.widgets.AssetImageView;

/**
 * Exposes the root both as a public field and through getRoot, which widens it to View.
 */
public final class LayoutTheme1PluginWeatherBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final AssetImageView icon;

    @NonNull
    public final TextView location;

    /**
     * Bound from the view whose id is temperature.
     */
    @NonNull
    public final TextView temperatureText;

    /**
     * Stores the views as given; only bind checks that they exist.
     */
    public LayoutTheme1PluginWeatherBinding(@NonNull LinearLayout rootView,
            @NonNull AssetImageView icon, @NonNull TextView location,
            @NonNull TextView temperatureText) {
        this.root = rootView;
        this.icon = icon;
        this.location = location;
        this.temperatureText = temperatureText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LayoutTheme1PluginWeatherBinding bind(@NonNull View rootView) {
        int id;
        // Each branch assigns id only when its lookup fails, just before breaking, so the message
        // names the missing view. If location is absent, id is the location id and temperature is
        // never searched.
        missingId: {
            AssetImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
            if (icon == null) {
                id = R.id.icon;
                break missingId;
            }
            TextView location = ViewBindings.findChildViewById(rootView, com.drarotia.launcherv4.R.id.location);
            if (location == null) {
                id = com.drarotia.launcherv4.R.id.location;
                break missingId;
            }
            TextView temperatureText = ViewBindings.findChildViewById(rootView, com.drarotia.launcherv4.R.id.temperature);
            if (temperatureText == null) {
                id = com.drarotia.launcherv4.R.id.temperature;
                break missingId;
            }
            // The cast requires rootView to be a LinearLayout, otherwise ClassCastException is
            // thrown.
            return new LayoutTheme1PluginWeatherBinding((LinearLayout) rootView, icon, location, temperatureText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutTheme1PluginWeatherBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent and no attach leave the root detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTheme1PluginWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout id is fully qualified with the app's R class because the imported R is a
        // different class. The parent is used for layout params only.
        View root = inflater.inflate(com.drarotia.launcherv4.R.layout.layout_theme1_plugin_weather, parent, false);
        // A true flag requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
