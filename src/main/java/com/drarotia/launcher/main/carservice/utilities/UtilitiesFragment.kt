/*
 * Ties the shared TrafficStatsManager's background work to the life of this page. onCreate starts
 * a new handler thread, posts a first traffic update and registers the manager's network observer,
 * and onDestroy reverses each of these steps. Because the manager is a single shared instance, the
 * fragment sets up and tears down its thread and observer itself.
 */
package com.drarotia.launcher.main.carservice.utilities

import android.os.Bundle
import android.os.HandlerThread
import com.drarotia.launcher.base.page.BaseFragment
import com.drarotia.launcher.databinding.LayoutFragmentUtiltiesBinding
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.system.network.traffic.TrafficStatsManager
import com.drarotia.launcherv4.R

class UtilitiesFragment : BaseFragment() {
    override fun getLayoutId(): Int =
        R.layout.layout_fragment_utilties

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val manager = TrafficStatsManager.instance
        // Traffic usage is collected on a background thread while this page is alive
        manager.handlerThread = HandlerThread("traffic_data_usage", 10)
        // The thread is started before the first update is posted.
        manager.handlerThread!!.start()
        manager.handler.post { manager.updateTraffic() }
        // observeForever is not tied to any lifecycle, so the observer stays registered until the
        // removeObserver call in onDestroy.
        SystemService.instance.networkService.state.observeForever(manager.networkObserver)
    }

    override fun onDestroy() {
        super.onDestroy()
        val manager = TrafficStatsManager.instance
        manager.handler.removeMessages(10)
        manager.handler.removeMessages(13)
        manager.callback = null
        SystemService.instance.networkService.state.removeObserver(manager.networkObserver)
        // An exception from quitting the thread is only printed, so onDestroy still finishes
        // normally.
        try {
            if (manager.handlerThread != null) {
                manager.handlerThread!!.quit()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initViews() {
        LayoutFragmentUtiltiesBinding.bind(requireView())
    }
}
