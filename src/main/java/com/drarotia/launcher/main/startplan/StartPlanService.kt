/*
 * Holds one shared, mutable list of apps to launch and stores it as Gson JSON under a single
 * preference key. It can be written at once through save, or later by posting saveTask to the
 * main-thread handler.
 */
package com.drarotia.launcher.main.startplan

import android.os.Handler
import android.os.Looper
import com.blankj.utilcode.util.SPUtils
import com.google.gson.Gson

class StartPlanService {

    companion object {
        const val launchListKey = "key_app_launch_list"
        val instance by lazy { StartPlanService() }
    }

    var appList: MutableList<LaunchAppBean> = mutableListOf()
    val handler = Handler(Looper.getMainLooper())

    // persists the launch list
    val saveTask = Runnable {
        SPUtils.getInstance().put(launchListKey, Gson().toJson(appList))
    }

    fun save() {
        SPUtils.getInstance().put(launchListKey, Gson().toJson(appList))
    }

}
