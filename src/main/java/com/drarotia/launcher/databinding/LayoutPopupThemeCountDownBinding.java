package com.drarotia.launcher.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.themestore.theme.widget.ThemeCountDownCircleProgressBar;

/**
 * Holds the views of the theme countdown popup. Each field is assigned once in the constructor and
 * is never reassigned.
 */
public final class LayoutPopupThemeCountDownBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ThemeCountDownCircleProgressBar progressBar;

    @NonNull
    public final AppCompatTextView countDownText;

    public LayoutPopupThemeCountDownBinding(@NonNull RelativeLayout rootView,
            @NonNull ThemeCountDownCircleProgressBar progressBar,
            @NonNull AppCompatTextView countDownText) {
        this.root = rootView;
        this.progressBar = progressBar;
        this.countDownText = countDownText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
