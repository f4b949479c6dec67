package com.drarotia.launcher

import androidx.navigation.fragment.NavHostFragment
import android.os.Looper
import com.blankj.utilcode.util.BusUtils
import com.drarotia.launcherv4.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The start as the README runs it (inherited), and a bus event after it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class StartTest : Start() {
    /** Tags posted by other parts reach MainActivity through the registration App makes at start. */
    @Test
    fun busEventsReachMainActivity() {
        Host.withApi {
            val main = launch()
            val nav = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            BusUtils.post("KEY_OPEN_SETTING")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.settingFragment, nav.currentDestination?.id)
            BusUtils.post("key_back_home")
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.homeFragment, nav.currentDestination?.id)
        }
    }
}
