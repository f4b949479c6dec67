package com.drarotia.launcher.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarotia.launcher.main.widgets.DarkModeTextView;
import com.drarotia.launcher.main.widgets.calendar.view.SingleCalendarView;

/**
 * Binds a calendar view and three dark-mode text views under a ConstraintLayout root. The fields
 * are final and set only in the constructor.
 */
public final class LayoutFragmentHomeTheme2PluginCalendarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SingleCalendarView calendarView;

    @NonNull
    public final DarkModeTextView firstText;

    @NonNull
    public final DarkModeTextView secondText;

    @NonNull
    public final DarkModeTextView thirdText;

    /**
     * firstText, secondText and thirdText share one type, so passing them in the wrong order still
     * compiles. The order must match the field names.
     */
    public LayoutFragmentHomeTheme2PluginCalendarBinding(@NonNull ConstraintLayout rootView,
            @NonNull SingleCalendarView calendarView,
            @NonNull DarkModeTextView firstText,
            @NonNull DarkModeTextView secondText,
            @NonNull DarkModeTextView thirdText) {
        this.rootView = rootView;
        this.calendarView = calendarView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
