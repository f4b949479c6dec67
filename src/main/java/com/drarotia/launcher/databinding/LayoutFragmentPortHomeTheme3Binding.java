package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Declares no fields and no constructor, so only the implicit default constructor exists.
 */
public final class LayoutFragmentPortHomeTheme3Binding implements ViewBinding {
    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
