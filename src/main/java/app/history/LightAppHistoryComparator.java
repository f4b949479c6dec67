/*
 * Comparator keyed on updateTime that is generic in T but casts both arguments to
 * LightAppHistoryBean, so any other element type throws ClassCastException.
 */
package app.history;

import com.drarotia.launcher.service.history.light.bean.LightAppHistoryBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class LightAppHistoryComparator<T> implements Comparator<T> {

    // Most recently updated entries come first.
    @Override
    public final int compare(T t, T t1) {
        // The arguments are swapped to reverse the natural order: for times 5 and 9, compare(5, 9)
        // calls compareValues(9, 5), which is positive, so 9 sorts first.
        return ComparisonsKt.compareValues(
                ((LightAppHistoryBean) t1).getUpdateTime(),
                ((LightAppHistoryBean) t).getUpdateTime()
        );
    }
}
