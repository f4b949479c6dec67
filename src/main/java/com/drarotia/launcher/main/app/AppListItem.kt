package com.drarotia.launcher.main.app

import com.drarotia.launcher.service.local.bean.LocalAppInfo

/**
 * One cell of the app grid: a single app, or a folder section holding several apps under a title.
 */
sealed class AppListItem {
    data class AppItem(val app: LocalAppInfo) : AppListItem()

    data class AppSection(val title: String, val apps: List<LocalAppInfo>) : AppListItem()
}
