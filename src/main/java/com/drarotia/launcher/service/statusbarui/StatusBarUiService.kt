package com.drarotia.launcher.service.statusbarui

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils

/**
 * 状态栏界面状态
 */
class StatusBarUiService {

    companion object {

        @get:JvmName("instanceLazy")
        private val instance by lazy { StatusBarUiService() }
        fun getInstance(): StatusBarUiService = instance
    }

    /**
     * 状态栏界面是否显示
     */
    val uiState = MutableLiveData<Boolean>()

    val uiStateLive: MutableLiveData<Boolean> = uiState

    /**
     * 加载状态
     */
    fun loadState() {
        // An unsaved state counts as shown; setting value must happen on the main thread.
        uiState.value = SPUtils.getInstance().getBoolean("key_status_bar_ui_state", true)
    }

    /**
     * 持久化存储状态
     */
    fun saveState(isShow: Boolean) {
        // Same key as loadState, so a later load returns this value.
        SPUtils.getInstance().put("key_status_bar_ui_state", isShow)
        uiState.value = isShow
    }
}
