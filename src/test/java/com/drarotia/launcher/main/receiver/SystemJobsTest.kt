package com.drarotia.launcher.main.receiver

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.blankj.utilcode.util.BusUtils
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.network.ApiHost
import app.storage.StoragePaths
import com.blankj.utilcode.util.SPUtils
import com.drarotia.launcher.main.login.LoginViewModel
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcherv4.R
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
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

/** The connectivity, location and diagnostics jobs and the boot receiver: what the system's broadcasts start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class SystemJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The network listener waits a second after a broadcast before it reads the state. */
    private fun settle() = shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))

    // boot receiver + BOOT_COMPLETED starts the launcher's main screen and logs the autostart permission item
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

    // a connectivity change the system broadcasts is taken up: the launcher posts net_state_enable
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

    // rules: without a fix the location check asks again every 60 s, 9 times at most; a valid fix stops it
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

    // location allowed on the home's weather card before the car has a fix: the 60 s location check asks the
    // card again, which now finds the fix; the fix is tracked, its coordinates stored for the sun-time night mode,
    // and the check asks no more
    @Test
    fun locationTrackedOnceTheFixComes() {
        Host.withApi {
            val timer = com.drarotia.launcher.main.timer.LocationCheckTimer
            // a fresh process: no fix, no city, the full retry budget
            timer.retryCount = 10; timer.lastLocation = null; timer.locationInfo = null
            timer.instance.removeMessages(1)
            val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
            val card = weatherCardOnHome()
            // the user allows location when the card asks
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
            assertTrue(card.requireView().findViewById<View>(R.id.permission)!!.performClick())
            Host.idle()
            assertTrue(timer.instance.hasMessages(1))
            assertEquals("", SPUtils.getInstance().getString("lat"))
            shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.6; longitude = 104.1 })
            val looper = shadowOf(android.os.Looper.getMainLooper())
            looper.idleFor(java.time.Duration.ofSeconds(60))
            Host.await { SPUtils.getInstance().getString("lng") == "104.1" }
            assertEquals("30.6", SPUtils.getInstance().getString("lat"))
            assertEquals("104.1", SPUtils.getInstance().getString("lng"))
            // the check holds the fix, as the system's last location or as the location helper's city fix
            assertEquals(30.6, timer.lastLocation?.latitude ?: timer.locationInfo!!.latitude!!.toDouble(), 1e-9)
            assertEquals(0, timer.retryCount)
            looper.idleFor(java.time.Duration.ofSeconds(61))
            assertFalse(timer.instance.hasMessages(1))
        }
    }

    /** Launches and puts the 4x2 weather card on the home grid through the home's own plugin list, paged to it. */
    private fun weatherCardOnHome(): com.drarotia.launcher.main.home.plugins1.weather.PluginWeather4x2Fragment {
        val main = Host.launch()
        fun wetap(fm: androidx.fragment.app.FragmentManager): com.drarotia.launcher.main.home.HomeThemeWetapFragment? =
            fm.fragments.firstNotNullOfOrNull { it as? com.drarotia.launcher.main.home.HomeThemeWetapFragment ?: wetap(it.childFragmentManager) }
        val home = wetap(main.supportFragmentManager)!!
        Host.await { home.binding.pluginContainer.childCount > 0 }
        home.pluginViewModel.userPlugins.value = listOf(com.sf.base.Theme.UserThemePlugin.newBuilder().setId(900).setStyle("style_1_1")
            .setSizeW(4).setSizeH(2).setLocationX(0).setLocationY(0).build())
        Host.idle()
        val cell = (0 until home.binding.pluginContainer.childCount).map { home.binding.pluginContainer.getChildAt(it) }
            .first { it is com.drarotia.launcher.main.home.plugins1.ConfigPluginContainer } as android.view.ViewGroup
        val pager = (0 until cell.childCount).map { cell.getChildAt(it) }.first { it is androidx.viewpager2.widget.ViewPager2 } as androidx.viewpager2.widget.ViewPager2
        val adapter = pager.adapter as com.drarotia.launcher.main.home.plugins1.PluginPagerAdapter
        val index = adapter.fragments.indexOfFirst { it is com.drarotia.launcher.main.home.plugins1.weather.PluginWeather4x2Fragment }
        pager.setCurrentItem(index, false)
        Host.idle()
        return adapter.fragments[index] as com.drarotia.launcher.main.home.plugins1.weather.PluginWeather4x2Fragment
    }

    // the login page's log report writes the diagnostics files (the app's version, the installed BYD
    // packages) and uploads them: the report page opens with the stand-in's log id
    @Test
    fun logReportWritesDiagnostics() {
        Host.withApi {
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            shadowOf(app.packageManager).installPackage(PackageInfo().apply {
                packageName = "com.byd.radio"; versionName = "2.1"; longVersionCode = 7
                applicationInfo = ApplicationInfo().apply { packageName = "com.byd.radio" }
            })
            val main = Host.launch()
            val login = Host.open(main, "drarotia://launcher/login")!!
            val vm = ViewModelProvider(login)[LoginViewModel::class.java]
            Host.await { vm.loginReqData.value != null }
            val scan = URL("${ApiHost.baseUrl}user/login/wx/mp/scan?session_id=${vm.loginReqData.value!!.sessionId}").openConnection() as HttpURLConnection
            assertEquals(200, scan.responseCode)
            Host.await(15000) { AccountService.getInstance().userInfo.value != null }
            click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
            assertTrue(login.requireView().findViewById<View>(R.id.log_report)!!.performClick())
            Host.await(15000) { Host.nav(main).currentDestination?.id == R.id.logReportFragment }
            val report = Host.navHost(main).childFragmentManager.fragments.filterIsInstance<com.drarotia.launcher.main.login.ReportIdFragment>().single()
            assertTrue(report.requireArguments().getString("log_id")!!.matches(Regex("\\d+")))
            val byd = File(StoragePaths.logDir, "fo_byd.txt").readText()
            assertTrue(byd, byd.contains("[packageName:com.byd.radio versionName:2.1 versionCode:7]"))
            val device = File(StoragePaths.logDir, "fo_device.txt").readText()
            assertTrue(device, device.contains("versionName:" + app.packageManager.getPackageInfo(app.packageName, 0).versionName))
        }
    }
}
