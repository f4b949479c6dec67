package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the start plan settings section. This class sets no adapter or layout manager on
 * planList.
 */
public final class LayoutSettingStartPlanBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final RecyclerView planList;

    @NonNull
    public final AppCompatTextView titleText;

    public LayoutSettingStartPlanBinding(@NonNull View rootView,
            @NonNull RecyclerView planList, @NonNull AppCompatTextView titleText) {
        this.root = rootView;
        this.planList = planList;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
