package com.drarotia.launcher.main.widgets.calendar.bean

/**
 * How a month page colours its days: all alike, or by whether each day may be tapped.
 */
enum class ClickableType {
    NORMAL,
    CLICKABLE,
    UN_CLICKABLE
}
