package com.drarotia.launcher.main.receiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.MainActivity
import com.drarotia.launcher.service.system.log.AppLogService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkInfo

/** Jobs 89, 90 and 92 and the boot receiver: what the system's broadcasts start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class SystemJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The network listener waits a second after a broadcast before it reads the state. */
    private fun settle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

    // boot receiver + job 92: BOOT_COMPLETED starts the launcher's main screen and logs the autostart permission item
    @Test
    fun bootCompletedStartsLauncher() {
        Host.withApi {
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
            Host.idle()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(MainActivity::class.java.name, started?.component?.className)
            assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
            assertTrue(AppLogService.instance.permissionInfo.bufferStr.toString(), AppLogService.instance.permissionInfo.bufferStr.contains("18"))
        }
    }

    /** The sticky bus events waiting for subscribers of each class (BusUtils keeps them per class). */
    @Suppress("UNCHECKED_CAST")
    private fun stickyTags(): Set<String> {
        val bus = BusUtils::class.java.getDeclaredMethod("getInstance").apply { isAccessible = true }.invoke(null)
        val map = BusUtils::class.java.getDeclaredField("mClassName_Tag_Arg4StickyMap").apply { isAccessible = true }.get(bus) as Map<String, Map<String, Any?>>
        return map.values.flatMap { it.keys }.toSet()
    }

    // job 89: a connectivity change the system broadcasts is taken up: the launcher posts net_state_enable
    // for the cards and status bars that refresh on it; a broadcast for a network not connected posts nothing
    @Test
    fun connectivityChangePostsNetStateEvent() {
        Host.withApi {
            Host.launch()
            BusUtils.removeSticky("net_state_enable")
            val down = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, down))
            settle()
            assertFalse(stickyTags().contains("net_state_enable"))
            val wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
            app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, wifi))
            settle()
            assertTrue(stickyTags().contains("net_state_enable"))
        }
    }

    // rules of job 90: without a fix the location check asks again every 60 s, 9 times at most; a valid fix stops it
    @Test
    fun locationRetryRules() {
        Host.withApi {
            Host.launch()
            val timer = com.drarotia.launcher.main.timer.LocationCheckTimer
            // a fresh process: no fix, no city, the full retry budget
            timer.retryCount = 10; timer.lastLocation = null; timer.locationInfo = null
            timer.instance.removeMessages(1)
            timer.instance.sendEmptyMessageDelayed(1, 60000)
            val looper = shadowOf(android.os.Looper.getMainLooper())
            var checks = 0
            while (timer.instance.hasMessages(1) && checks < 20) {
                looper.idleFor(java.time.Duration.ofSeconds(60))
                checks++
            }
            assertEquals(10, checks)
            timer.retryCount = 10
            timer.instance.sendEmptyMessageDelayed(1, 60000)
            timer.instance.updateLocation(android.location.Location("gps").apply { latitude = 31.2; longitude = 121.5 })
            assertTrue(!timer.instance.hasMessages(1))
            timer.instance.sendEmptyMessageDelayed(1, 60000)
            looper.idleFor(java.time.Duration.ofSeconds(60))
            assertTrue(!timer.instance.hasMessages(1))
        }
    }
}
