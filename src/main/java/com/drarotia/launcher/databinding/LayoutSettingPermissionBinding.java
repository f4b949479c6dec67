package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutSettingPermissionBinding implements ViewBinding {
    public LayoutSettingPermissionBinding() {
        throw null;
    }

    @NonNull
    @Override
    public View getRoot() {
        return null;
    }
}
