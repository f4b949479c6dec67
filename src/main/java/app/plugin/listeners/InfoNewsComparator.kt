package app.plugin.listeners

import com.drarotia.launcher.service.plugin.builtin.info.bean.InfoNewsBean

/** Orders the day's info news newest first, by release time. */
class InfoNewsComparator : Comparator<InfoNewsBean> {
    override fun compare(o1: InfoNewsBean, o2: InfoNewsBean): Int = o2.releaseTime.compareTo(o1.releaseTime)
}
