/*
 * Orders events by ascending startTime; sortedWith is stable, so events with equal starts keep
 * cursor order.
 */
package com.drarotia.launcher.service.system.calendar

/**
 * 按开始时间升序排列日历事件
 */
class StartTimeComparator : Comparator<CalenderEvent> {
    override fun compare(first: CalenderEvent, second: CalenderEvent): Int {
        return first.startTime.compareTo(second.startTime)
    }
}
