/*
 * Sorts local app entries by last-update time, newest first.
 */
package local.app.sort;

import com.drarotia.launcher.service.local.bean.LocalAppInfo;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * 本地APP - 修改日期 排序
 */
public final class LastUpdateTimeComparator<T> implements Comparator<LocalAppInfo> {
    @Override
    public final int compare(LocalAppInfo localAppInfo, LocalAppInfo localAppInfo2) {
        // The arguments are swapped to reverse the order; compareValues ranks null lowest, so
        // entries without a time sort last.
        return ComparisonsKt.compareValues(localAppInfo2.getLastUpdateTime(), localAppInfo.getLastUpdateTime());
    }
}
