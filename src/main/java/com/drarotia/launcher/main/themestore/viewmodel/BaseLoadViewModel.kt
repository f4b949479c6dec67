/*
 * Keeps three optional loading-state callbacks that subclasses invoke around their network
 * requests. A screen registers them through setLoadManager so it can show loading, error or
 * finished states.
 */
package com.drarotia.launcher.main.themestore.viewmodel

import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.LogUtils

open class BaseLoadViewModel : ViewModel() {
    //加载动画开始
    var startLoadingCallback: (() -> Unit)? = null
        private set
    //加载动画结束(错误)
    var loadErrorCallback: (() -> Unit)? = null
        private set
    //加载动画结束（加载完成）
    var loadCompleteCallback: (() -> Unit)? = null
        private set

    /**
     * Drops all three callbacks when the ViewModel is cleared, so lambdas that capture the screen
     * are no longer held.
     */
    override fun onCleared() {
        super.onCleared()
        LogUtils.d("viewmodel  onCleared___")
        startLoadingCallback = null
        loadErrorCallback = null
        loadCompleteCallback = null
    }

    /**
     * 设置加载状态回调
     */
    fun setLoadManager(startLoading: () -> Unit, loadError: () -> Unit,
                       loadComplete: () -> Unit){
        LogUtils.d("viewmodel  setLoadManager___")
        this.startLoadingCallback = startLoading
        this.loadErrorCallback = loadError
        this.loadCompleteCallback = loadComplete
    }


}
