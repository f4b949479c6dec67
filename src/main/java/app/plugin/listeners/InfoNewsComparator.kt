package app.plugin.listeners

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

/**
 * Oldest release first, so the info list reads top to bottom like a conversation and new items
 * (added at the end) follow the stored ones.
 */
class InfoNewsComparator : Comparator<InfoNewsBean> {
    override fun compare(o1: InfoNewsBean, o2: InfoNewsBean): Int {
        return o1.releaseTime.compareTo(o2.releaseTime)
    }
}
