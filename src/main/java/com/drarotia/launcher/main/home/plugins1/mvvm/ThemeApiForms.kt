package com.drarotia.launcher.main.home.plugins1.mvvm

import api.ThemeApi
import com.sf.base.Result
import com.sf.base.Theme
import net.garberix.CallResult

/** getThemePluginList with the type id and the plugin's size in grid cells. */
suspend fun ThemeApi.getThemePluginList(
    type_id: Int,
    w_grid_num: Int,
    h_grid_num: Int
): CallResult<Theme.UserThemePluginList, Result.BaseError> =
    getThemePluginList(type = type_id, size_w = w_grid_num, size_h = h_grid_num)

/** getThemePluginTypeList with the plugin's size in grid cells. */
suspend fun ThemeApi.getThemePluginTypeList(
    w_grid_num: Int,
    h_grid_num: Int
): CallResult<Theme.ThemePluginTypeList, Result.BaseError> =
    getThemePluginTypeList(size_w = w_grid_num, size_h = h_grid_num)
