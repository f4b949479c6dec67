/*
 * Orders app history entries newest first by comparing o2's update time against o1's;
 * compareValues ranks null lowest, so entries with a null time sort last.
 */
package app.sort;

import com.drarotia.launcher.service.history.app.bean.AppHistoryBean;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 将 AppHistoryBean 按 updateTime 降序排序
 */
public final class AppHistoryUpdateTimeComparator<T> implements Comparator<AppHistoryBean> {
    @Override
    public int compare(AppHistoryBean o1, AppHistoryBean o2) {
        return ComparisonsKt.compareValues(o2.getUpdateTime(), o1.getUpdateTime());
    }
}
