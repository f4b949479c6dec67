package com.drarotia.launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.drarotia.launcherv4.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.blankj.utilcode.util.SPUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start: the host's part only. Runs the real App, launches the manifest's LAUNCHER activity
 * (SplashActivity, which forwards to MainActivity), prints the fragment on top and the texts on
 * screen, and writes the screen to target/start.png.
 * Run: mvn -B -q test -Dtest=Start.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
open class Start {
    @Test
    fun start() {
        // the API stand-in (stubs/server) on the port the app's base URL names
        Host.withApi { run() }
    }

    /** Launches the LAUNCHER activity and returns the activity it forwards to, shown and idle. */
    protected fun launch(): FragmentActivity = Host.launch()

    private fun run() {
        val main = launch()
        val host = main.supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val top = host.childFragmentManager.primaryNavigationFragment
        println("activity: ${main.javaClass.name}")
        println("fragment on top: ${top?.javaClass?.name}; inside: " +
            top?.childFragmentManager?.fragments?.joinToString { it.javaClass.name })
        val root = main.window.decorView
        println("texts: " + texts(root).joinToString(" | "))

        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }

        assertEquals("com.drarotia.launcher.main.MainActivity", main.javaClass.name)
        assertEquals("com.drarotia.launcher.main.home.HomeFragment", top?.javaClass?.name)
        // the device registered with the stand-in at start and keeps the token it was given
        assertTrue(SPUtils.getInstance().getString("key_sf_car_device_token").isNotEmpty())
    }

    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}
