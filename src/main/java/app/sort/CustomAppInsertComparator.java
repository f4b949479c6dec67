/*
 * Sorts custom apps with the oldest insert time first via compareValues(o1, o2); a null insert
 * time counts as smaller than any value, so it leads.
 */
package app.sort;

import com.drarotia.launcher.service.customapp.AppCustomBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 按插入时间升序排序
 */
public final class CustomAppInsertComparator<T> implements Comparator<AppCustomBean> {
    @Override
    public int compare(AppCustomBean o1, AppCustomBean o2) {
        return ComparisonsKt.compareValues(o1.getInsertTime(), o2.getInsertTime());
    }
}
