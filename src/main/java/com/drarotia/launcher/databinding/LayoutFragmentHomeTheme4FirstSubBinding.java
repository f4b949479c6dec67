package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.home.plugin.HomeTheme4PluginAirCondition;
import com.drarotia.launcher.main.widgets.DarkModeTextView;

/**
 * Binds a LinearLayout root that holds an air-condition plugin view, three text views, and a body
 * layout with two fragment containers. All fields are final.
 */
public final class LayoutFragmentHomeTheme4FirstSubBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final HomeTheme4PluginAirCondition airConditionPlugin;

    @NonNull
    public final DarkModeTextView leftText;

    @NonNull
    public final LinearLayout bodyLayout;

    @NonNull
    public final FragmentContainerView firstFragment;

    @NonNull
    public final FragmentContainerView secondFragment;

    @NonNull
    public final DarkModeTextView rightText;

    @NonNull
    public final DarkModeTextView titleText;

    /**
     * The two fragment containers share a type, as do leftText, rightText and titleText. A swapped
     * argument compiles, so keep the order matching the field names.
     */
    public LayoutFragmentHomeTheme4FirstSubBinding(@NonNull LinearLayout rootView,
            @NonNull HomeTheme4PluginAirCondition airConditionPlugin,
            @NonNull DarkModeTextView leftText,
            @NonNull LinearLayout bodyLayout,
            @NonNull FragmentContainerView firstFragment,
            @NonNull FragmentContainerView secondFragment,
            @NonNull DarkModeTextView rightText,
            @NonNull DarkModeTextView titleText) {
        this.rootView = rootView;
        this.airConditionPlugin = airConditionPlugin;
        this.leftText = leftText;
        this.bodyLayout = bodyLayout;
        this.firstFragment = firstFragment;
        this.secondFragment = secondFragment;
        this.rightText = rightText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
