package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the theme 1 portrait home layout used in a plugin; it declares no view fields.
 */
public final class LayoutFragmentPortraitHomeTheme1InPluginBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
