/*
 * Connects the launcher to a car map app by sending broadcasts on AUTONAVI_STANDARD_BROADCAST_RECV
 * and receiving them on AUTONAVI_STANDARD_BROADCAST_SEND. Each outgoing command first picks the
 * target package from FloatAmapController's mapMode, then sends an intent whose KEY_TYPE extra
 * selects the command. Commands that move the map schedule openApp one second later through the
 * shared jumpJob. The receiver cancels that job when the map reports a jump, and it turns
 * navigation state and guidance broadcasts into AMapBean values on beanLiveData.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.amap.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.BusUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.drarotia.launcher.App
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.map.impl.amap.bean.AMapBean
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.MapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PipMapManager
import com.drarotia.launcher.service.plugin.builtin.map.impl.manager.PupMapManager
import com.drarotia.launcher.service.system.log.AppLogService
import app.util.PackageUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 高德广播接收类
 */
class AMapCarController {

    /** openMapApp as an extension on the context to open the map from. */
    @JvmName("openMapAppFrom")
    fun Context.openMapApp() = AMapCarController.openMapApp(this)

    companion object {
        // Mode 2 reads the package from PipMapManager, mode 1 from PupMapManager, and any other
        // mode from MapManager. An installed package is launched through openApp. A package that
        // is not installed opens the app page route only in mode 0, so modes 1 and 2 then do
        // nothing.
        fun openMapApp(context: Context) {
            val curMapMode = FloatAmapController.instance.mapMode
            val curMapPackageName = when (curMapMode) {
                2 -> {
                    //PIP
                    PipMapManager.instance.getSourcePackage()
                }
                1 -> {
                    //PUP
                    PupMapManager.instance.getSourcePackage()
                }
                else -> {
                    MapManager.instance.getSourcePackage()
                }
            }
            LogUtils.i("curMapMode=${curMapMode},curMapPackageName=${curMapPackageName}")
            AppLogService.instance.actionInfo.log("type_map", "pkgName=$curMapPackageName,点击icon直接打开对应地图app")
            if (PackageUtils.isPackageInstalled(curMapPackageName!!)) {
                openApp()
            } else if (curMapMode == 0) {
                //地图未安装时打开应用详情页
                val uri = Uri.parse("drarotia://launcher/app").buildUpon()
                    .appendQueryParameter("package_name", curMapPackageName).toString()
                Router.openOrPopBack(context, uri)
            }
        }

        // The package is looked up again from mapMode when the launch happens. A delayed call from
        // jumpJob therefore uses the mode current one second later, not the mode at scheduling
        // time. Any failure, such as a missing launch intent, is only printed.
        fun openApp() {
            try {
                val curMapPackageName = when (FloatAmapController.instance.mapMode) {
                    2 -> {
                        //PIP
                        PipMapManager.instance.getSourcePackage()
                    }
                    1 -> {
                        //PUP
                        PupMapManager.instance.getSourcePackage()
                    }
                    else -> {
                        MapManager.instance.getSourcePackage()
                    }
                }
                val intent =
                    IntentUtils.getLaunchAppIntent(curMapPackageName)
                App.instance.startActivity(intent)
                if (FloatAmapController.instance.mapMode == 1) {
                    // This two-second coroutine is not stored in jumpJob, so cancelling jumpJob
                    // never stops the bus post.
                    CommonScope.scope().launch {
                        //启动应用后再处理浮窗逻辑
                        delay(2000)
                        BusUtils.post("key_open_thrid_app_float_window")
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        /**
         * 广播发送的命令
         */
        private const val AUTONAVI_STANDARD_BROADCAST_RECV = "AUTONAVI_STANDARD_BROADCAST_RECV"

        // Only KEY_TYPE 10031 is sent. goHome and goToCompany send it last, after the navigation
        // type and the destination.
        fun sendNotifyBroadcast() {
            try {
                val intent = Intent(AUTONAVI_STANDARD_BROADCAST_RECV).apply {
                    putExtra("KEY_TYPE", 10031)
                }
                App.instance.sendBroadcast(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // jumpJob is instance state, so this companion function takes the controller explicitly.
        // Only mode 2 uses the PiP package here; every other mode, mode 1 included, uses
        // MapManager, unlike openApp. The broadcast asks for destination dest with IS_START_NAVI
        // set to 0.
        fun jumpToDest(controller: AMapCarController, dest: Int) {
            try {
                val curMapPackageName = if (FloatAmapController.instance.mapMode == 2) {
                    PipMapManager.instance.getSourcePackage()
                } else {
                    MapManager.instance.getSourcePackage()
                }
                val intent = Intent(AUTONAVI_STANDARD_BROADCAST_RECV).apply {
                    putExtra("KEY_TYPE", 10040)
                    putExtra("DEST", dest)
                    putExtra("IS_START_NAVI", 0)
                    putExtra("SOURCE_APP", curMapPackageName)
                }
                App.instance.sendBroadcast(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // This step sits outside the try block, so the launch is rescheduled even when the
            // broadcast throws. Cancelling first means that two calls within one second lead to a
            // single openApp.
            controller.jumpJob?.cancel()
            controller.jumpJob = CommonScope.scope().launch {
                delay(1000)
                openApp()
            }
        }

        // KEY_TYPE 10045 carries naviType as EXTRA_TYPE. The shown callers pass 1 for home and 2
        // for company.
        fun sendNaviType(naviType: Int) {
            try {
                val intent = Intent(AUTONAVI_STANDARD_BROADCAST_RECV).apply {
                    putExtra("KEY_TYPE", 10045)
                    putExtra("EXTRA_TYPE", naviType)
                }
                App.instance.sendBroadcast(intent)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }

        // The lazily created shared controller. jumpJob, beanLiveData and receiver belong to each
        // instance, so callers must use this same object for cancellation and observation to line
        // up.
        val instance by lazy { AMapCarController() }
    }

    /**
     * Holds the pending delayed openApp. search and jumpToDest replace it, and a 10046 broadcast
     * cancels it.
     */
    private var jumpJob: Job? = null

    /**
     * The broadcasts are sent only when the package is installed. The order is navi type 2,
     * destination 1, then the 10031 notify; goHome uses type 1 and destination 0.
     */
    fun goToCompany() {
        val curMapPackageName = if (FloatAmapController.instance.mapMode == 2) {
            PipMapManager.instance.getSourcePackage()
        } else {
            MapManager.instance.getSourcePackage()
        }
        AppLogService.instance.actionInfo.log("type_map", "pkgName=$curMapPackageName,点击去公司icon")
        if (PackageUtils.isPackageInstalled(curMapPackageName!!)) {
            sendNaviType(2)
            jumpToDest(this,1)
            sendNotifyBroadcast()
        }
    }

    fun goHome() {
        val curMapPackageName = if (FloatAmapController.instance.mapMode == 2) {
            PipMapManager.instance.getSourcePackage()
        } else {
            MapManager.instance.getSourcePackage()
        }
        AppLogService.instance.actionInfo.log("type_map", "pkgName=$curMapPackageName,点击回家icon")
        if (PackageUtils.isPackageInstalled(curMapPackageName!!)) {
            sendNaviType(1)
            jumpToDest(this,0)
            sendNotifyBroadcast()
        }
    }

    /**
     * Unlike goHome and goToCompany, this sends no installed check. It broadcasts the keywords
     * with the source package, then schedules openApp one second later through this instance's
     * jumpJob.
     */
    fun search(address: String) {
        try {
            val curMapPackageName = if (FloatAmapController.instance.mapMode == 2) {
                PipMapManager.instance.getSourcePackage()
            } else {
                MapManager.instance.getSourcePackage()
            }
            val intent = Intent(AUTONAVI_STANDARD_BROADCAST_RECV).apply {
                putExtra("KEY_TYPE", 10036) //SEARCH 	10036: 搜索
                putExtra("KEYWORDS", address)
                putExtra("SOURCE_APP", curMapPackageName)
            }
            App.instance.sendBroadcast(intent)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        jumpJob?.cancel()
        jumpJob = CommonScope.scope().launch {
            delay(1000)
            openApp()
        }
    }

    /**
     * Only the receiver assigns this value. publicBeanLiveData refers to this same MutableLiveData
     * object, so observers of either name see the same updates.
     */
    private val beanLiveData = MutableLiveData<AMapBean>()
    val publicBeanLiveData = beanLiveData

    /**
     * The receiver ignores any intent whose action is not in this list.
     */
    val actionNames = arrayListOf("AUTONAVI_STANDARD_BROADCAST_SEND")

    val receiver = object : BroadcastReceiver() {
        // Intents with no action, an unlisted action or no extras are dropped, and every extra is
        // logged. KEY_TYPE then chooses a branch. Branches that return leave the LiveData
        // untouched; the others assign the result at the end. LiveData's value setter must run on
        // the main thread, which onReceive uses unless the receiver was registered with another
        // handler.
        override fun onReceive(context: Context, intent: Intent?) {
            val action = intent?.action ?: return
            if (!actionNames.contains(action)) return
            val extras = intent?.extras ?: return
            for (key in extras.keySet()) {
                val value = extras.get(key)
                LogUtils.d(value)
            }
            val keyType = extras.getInt("KEY_TYPE", -1)

            val aMapBean = when (keyType) {
                10019 -> {
                    // States 2, 12, 19 and 9 produce a stopped bean, while 8 and 10 produce a
                    // navigating bean. For example, state 10 arriving while the current bean is
                    // already navigating returns early, so its guidance fields are kept instead of
                    // being reset by a fresh AMapBean(true). Any other state is ignored.
                    val state = extras.getInt("EXTRA_STATE", -1)
                    if (state == 2 || state == 12 || state == 19) {
                        //退出导航
                        AMapBean(false)
                    } else {
                        when (state) {
                            8, 10 -> {
                                //开始导航
                                if (beanLiveData.value?.navigating == true) {
                                    return
                                } else {
                                    AMapBean(true)
                                }
                            }

                            9 -> {
                                //退出导航
                                AMapBean(false)
                            }

                            else -> {
                                return
                            }
                        }
                    }
                }

                // Missing int extras read as -1 and missing road names as "". A navigating bean is
                // created only when icon and segment distance are positive, both road names are
                // non-empty, and there is no bean or it is not navigating.
                10001 -> {
                    val iconIntKey = extras.getInt("ICON", -1)
                    val segRemainDisIntKey = extras.getInt("SEG_REMAIN_DIS", -1)
                    val nextRoadNameStrKey = extras.getString("NEXT_ROAD_NAME") ?: ""
                    val curRoadNameStrKey = extras.getString("CUR_ROAD_NAME") ?: ""
                    val routeRemainDisIntKey = extras.getInt("ROUTE_REMAIN_DIS", -1)
                    val routeRemainTimeIntKey = extras.getInt("ROUTE_REMAIN_TIME", -1)
                    val routeAllDisIntKey = extras.getInt("ROUTE_ALL_DIS", -1)
                    val routeAllTimeIntKey = extras.getInt("ROUTE_ALL_TIME", -1)
                    val roundAboutNumIntKey = extras.getInt("ROUNG_ABOUT_NUM", -1)
                    val limitedSpeedIntKey = extras.getInt("LIMITED_SPEED", -1)
                    val curSpeedIntKey = extras.getInt("CUR_SPEED", -1)
                    if (iconIntKey > 0 && segRemainDisIntKey > 0 && nextRoadNameStrKey.isNotEmpty() && curRoadNameStrKey.isNotEmpty()) {
                        //开始导航
                        if (beanLiveData.value?.navigating == false || beanLiveData.value == null) {
                            // Observers may see this bare navigating bean before the filled copy
                            // is assigned at the end.
                            beanLiveData.value = AMapBean(true)
                        }
                    }
                    // Guidance that arrives before any bean exists, with incomplete fields, is
                    // dropped here.
                    val aMapBean = beanLiveData.value ?: return
                    val list = arrayListOf(2, 3, 4, 5, 6, 7, 8, 9, 20, 11, 12, 16)
                    aMapBean.copy(
                        navigating = aMapBean.navigating,
                        icon = if (list.contains(iconIntKey)) {
                            iconIntKey
                        } else {
                            aMapBean.icon
                        },
                        segRemainDis = segRemainDisIntKey,
                        nextRoadName = nextRoadNameStrKey,
                        curRoadName = curRoadNameStrKey,
                        routeRemainDis = routeRemainDisIntKey,
                        routeRemainTime = routeRemainTimeIntKey,
                        routeAllDis = routeAllDisIntKey,
                        routeAllTime = routeAllTimeIntKey,
                        roungAboutNum = roundAboutNumIntKey,
                        limitSpeed = limitedSpeedIntKey,
                        curSpeed = curSpeedIntKey,
                    )
                }
                10046 -> {
                    val lonDoubleKey = extras.getDouble("LON", 0.0)
                    val latDoubleKey = extras.getDouble("LAT", 0.0)
                    val categoryKey = extras.getInt("CATEGORY", -1)
                    // A coordinate of exactly 0.0 is treated as absent. Only categories 1 and 2
                    // with both coordinates present cancel the pending openApp, and this branch
                    // never changes the bean.
                    if ((categoryKey == 1 || categoryKey == 2) && lonDoubleKey != 0.0 && latDoubleKey != 0.0) {
                        //高德跳转地图后取消App跳转
                        jumpJob?.cancel()
                    }
                    return
                }
                else -> return
            }
            beanLiveData.value = aMapBean
        }
    }

}
