/*
 * Sorts LaunchAppBean items by ascending timestamp via Kotlin compareValues, which puts null
 * before non-null; any other element type throws ClassCastException from the casts.
 */
package app.startplan;

import com.drarotia.launcher.main.startplan.LaunchAppBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((LaunchAppBean) first).getTimestamp(), ((LaunchAppBean) second).getTimestamp());
    }
}
