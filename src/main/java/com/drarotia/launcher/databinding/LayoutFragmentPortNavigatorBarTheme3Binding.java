package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the portrait navigator bar theme 3 layout; it declares no view fields.
 */
public final class LayoutFragmentPortNavigatorBarTheme3Binding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
