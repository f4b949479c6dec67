package startup

import android.os.Handler
import android.os.Looper
import app.tasks.TaskRunnable
import app.tasks3.DispatchRunnable
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.startplan.LaunchAppBean
import com.drarotia.launcher.main.startplan.StartPlanService
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The start plan: the stored launch list is loaded into StartPlanService, each app is opened after
 * its delay in seconds, and the launcher comes back to the front a second after the last one.
 */
object StartupHelper {
    @JvmStatic
    fun init() {
        val service = StartPlanService.instance
        val json = SPUtils.getInstance().getString(StartPlanService.launchListKey, "[]")
        service.appList = Gson().fromJson<MutableList<LaunchAppBean>>(
            json, object : TypeToken<MutableList<LaunchAppBean>>() {}.type
        ) ?: mutableListOf()
        if (service.appList.isEmpty()) return
        val handler = Handler(Looper.getMainLooper())
        // delays are stored in seconds (the settings show and step them as "3s", 1 to 120)
        service.appList.forEach { handler.postDelayed(TaskRunnable(it, service, 1), it.delayMillis * 1000L) }
        handler.postDelayed(DispatchRunnable(service, 2), service.appList.maxOf { it.delayMillis } * 1000L + 1000L)
    }
}
