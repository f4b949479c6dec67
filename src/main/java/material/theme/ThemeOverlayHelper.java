/*
 * Wraps a Context in a ContextThemeWrapper that carries the materialThemeOverlay style resolved
 * from a view's attributes. The overlay id is read first, using the given default style attribute
 * and resource. If no overlay is set, or the context is already a wrapper with that same theme,
 * the original context is returned unchanged. Otherwise any android:theme or app theme set in
 * attrs is reapplied over the wrapper's theme, so a theme written on the view still overrides the
 * overlay.
 */
package material.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import res.AttrIds;

public final class ThemeOverlayHelper {
    /**
     * Order matters: index 0 is android:theme and index 1 is the app theme attribute, and they are
     * read back by these positions.
     */
    public static final int[] THEME_ATTRS = new int[]{
            android.R.attr.theme,
            AttrIds.theme
    };
    public static final int[] MATERIAL_OVERLAY_ATTRS = new int[]{
            AttrIds.materialThemeOverlay
    };

    @NonNull
    public static Context createThemeOverlayContext(
            @NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        TypedArray array =
                context.obtainStyledAttributes(attrs, MATERIAL_OVERLAY_ATTRS, defStyleAttr, defStyleRes);
        int themeResId = array.getResourceId(0, 0);
        array.recycle();
        // Skipping a wrapper that already has this theme avoids stacking the same overlay twice on
        // a context produced by an earlier call.
        boolean shouldApplyThemeOverlay =
                themeResId != 0
                        && !(context instanceof ContextThemeWrapper
                        && ((ContextThemeWrapper) context).getThemeResId() == themeResId);
        if (shouldApplyThemeOverlay) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeResId);

            // This lookup passes no default style, so only theme values from attrs, or from the
            // style it names, are found.
            array = context.obtainStyledAttributes(attrs, THEME_ATTRS);
            int androidThemeResId = array.getResourceId(0, 0);
            int appCompatThemeResId = array.getResourceId(1, 0);
            array.recycle();

            int finalAndroidThemeResId = androidThemeResId;
            // When both are set, android:theme wins over the app theme attribute.
            if (finalAndroidThemeResId == 0) {
                finalAndroidThemeResId = appCompatThemeResId;
            }
            if (finalAndroidThemeResId != 0) {
                // Passing force=true lets the view's own theme replace values the overlay already
                // set.
                wrapper.getTheme().applyStyle(finalAndroidThemeResId, true);
            }
            return wrapper;
        }
        return context;
    }
}
