package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding with a navigator LinearLayout and one fragment host. Fragments go into the host by its
 * id, not through this reference.
 */
public final class LayoutFragmentPortHomeTheme2FirstSubBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LinearLayout navigatorContainer;
    @NonNull
    public final FragmentContainerView containerViewCar;

    public LayoutFragmentPortHomeTheme2FirstSubBinding(@NonNull ConstraintLayout rootLayout, @NonNull LinearLayout navigatorContainer, @NonNull FragmentContainerView containerViewCar) {
        this.rootLayout = rootLayout;
        this.navigatorContainer = navigatorContainer;
        this.containerViewCar = containerViewCar;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
