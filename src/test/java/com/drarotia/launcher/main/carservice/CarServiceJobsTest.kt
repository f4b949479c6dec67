package com.drarotia.launcher.main.carservice

import android.app.ActivityManager
import app.common.FileListRefresher
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.drarotia.launcher.Host
import com.drarotia.launcher.main.carservice.utilities.item.http.UtilitiesHttpView
import com.drarotia.launcher.service.http.server.BradaTiaService
import com.drarotia.launcherv4.R
import filemanager.FileManagerConstants
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import com.drarotia.launcher.main.rubbish.RubbishClearFragment
import com.drarotia.launcher.main.rubbish.State
import com.drarotia.launcher.service.local.LocalAppService
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.time.Duration

/** The car service page, memory clean, file manager, LAN transfer, junk cleaner. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
class CarServiceJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The preference cache outlives a test in this JVM; each test starts as a fresh install (the cleaner fetches its configuration anew). */
    @org.junit.Before
    fun freshInstall() = com.blankj.utilcode.util.SPUtils.getInstance().clear()

    /** net_state_enable is a sticky bus event (a network change posts it); a fresh process has none. */
    @org.junit.After
    fun dropStickyNetworkEvent() = com.blankj.utilcode.util.BusUtils.removeSticky("net_state_enable")

    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /**
     * A tap after the shared click debounce window has passed. The window's last tap is a static that
     * outlives a test, while the test clock starts again.
     */
    private fun tap(v: View) {
        val last = click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
        // a tap stamped later than this test's clock came from an earlier test: a fresh process has none
        if (last.getLong(click.ClickGuard) > android.os.SystemClock.elapsedRealtime()) last.setLong(click.ClickGuard, 0L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        v.performClick()
        Host.idle()
    }

    /** A finger on [v]: down and up at its centre, dispatched through its window's root as the screen does. */
    private fun touch(v: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Host.touch(v)
    }

    private fun carService(main: androidx.fragment.app.FragmentActivity): View {
        val page = Host.open(main, "drarotia://launcher/car_service")
        assertTrue("$page", page is CarServiceFragment)
        Host.await(1000) { page!!.requireView().findViewById<View>(R.id.utilities_http) != null }
        return page!!.requireView()
    }

    /** The address the LAN card shows once tapped, as a phone would type it. */
    private fun lanAddress(page: View): String {
        val card = page.v<UtilitiesHttpView>(R.id.utilities_http)
        Host.await { BradaTiaService.instance.server != null }
        tap(card.v(R.id.icon))
        Host.await { card.v<TextView>(R.id.website).text.contains(":") }
        return card.v<TextView>(R.id.website).text.toString()
    }

    private fun http(url: String, method: String = "GET", type: String? = null, body: ByteArray? = null): Pair<Int, String> =
        (URL(url).openConnection() as HttpURLConnection).run {
            requestMethod = method
            connectTimeout = 5000
            readTimeout = 5000
            if (body != null) {
                doOutput = true
                setRequestProperty("Content-Type", type)
                outputStream.use { it.write(body) }
            }
            try {
                responseCode to (if (responseCode < 400) inputStream else errorStream).bufferedReader().readText()
            } finally {
                disconnect()
            }
        }

    // /car_service shows the utilities cards, each filled from the device
    @Test
    fun carServicePageShowsUtilities() {
        Host.withApi {
            val page = carService(Host.launch())
            assertEquals(app.getString(R.string.utilities_backup_restore_time_login), page.v<TextView>(R.id.time).text.toString())
            assertEquals(app.getString(R.string.utilities_http_file_fetch), page.v<TextView>(R.id.website).text.toString())
            assertTrue(page.v<TextView>(R.id.used).text.isNotEmpty())
            assertTrue(page.findViewById<View>(R.id.utilities_memory_clear) != null)
            assertTrue(page.findViewById<View>(R.id.utilities_traffic) != null)
        }
    }

    // the file manager card: a finger on its clean button opens the junk cleaner
    @Test
    fun fileCardCleanTouchOpensCleaner() {
        Host.withApi {
            val page = carService(Host.launch())
            touch(page.v<View>(R.id.utilities_file_manager).v(R.id.clear))
            val main = page.context as androidx.fragment.app.FragmentActivity
            assertTrue(Host.navHost(main).childFragmentManager.fragments.any { it is RubbishClearFragment })
        }
    }

    /**
     * The traffic reader picks its source once per process, from the counters it first sees (Robolectric's
     * are "unsupported" until a test sets them): a fresh process sees this test's counters.
     */
    private fun trafficCounters(rx: Int, tx: Int) {
        org.robolectric.shadows.ShadowTrafficStats.setTotalRxBytes(rx)
        org.robolectric.shadows.ShadowTrafficStats.setTotalTxBytes(tx)
    }

    private fun freshTrafficReader(rx: Int, tx: Int) {
        trafficCounters(rx, tx)
        val lazy = com.drarotia.launcher.service.system.network.traffic.TrafficTotalReader::class.java
            .getDeclaredField("instance\$delegate").apply { isAccessible = true }.get(null)
        lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }
            .set(lazy, com.drarotia.launcher.service.system.network.traffic.TrafficTotalReader())
    }

    /** Download and upload speed with their units, as the traffic card shows them. */
    private fun speeds(page: View): List<String> = page.v<View>(R.id.utilities_traffic).let { card ->
        listOf(R.id.down_speed, R.id.down_speed_unit, R.id.upload_speed, R.id.upload_speed_unit).map { card.v<TextView>(it).text.toString() }
    }

    /** The text of the last toast: ToastUtils shows it in a view of its own. */
    private fun toast(): String? {
        Host.idle()
        val t = org.robolectric.shadows.ShadowToast.getLatestToast() ?: return null
        fun find(v: View?): String? = when (v) {
            is TextView -> v.text.toString()
            is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.toString() ?: find(t.view)
    }

    private fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    // the traffic card of /car_service shows the download and upload speed from the device's traffic counters
    @Test
    fun trafficCardShowsNetworkSpeed() {
        Host.withApi {
            freshTrafficReader(1_000_000, 500_000)
            val page = carService(Host.launch())
            assertEquals(listOf("0", "K/s", "0", "K/s"), speeds(page))
            // a second later 1.5 KiB came in and 2 MiB went out
            trafficCounters(1_000_000 + 1536, 500_000 + 2 * 1024 * 1024)
            later(1000)
            assertEquals(listOf("1.5", "K/s", "2", "M/s"), speeds(page))
        }
    }

    // rules: later samples span 3 seconds, speeds of a GiB and more show in G/s; without a network
    // the speed is 0 and sampling stops, and a new connection starts it afresh
    @Test
    fun trafficSpeedRules() {
        Host.withApi {
            freshTrafficReader(1000, 1000)
            val page = carService(Host.launch())
            trafficCounters(1000 + 1024 * 1024, 1000 + 1536 * 1024 * 1024)
            later(1000)
            assertEquals(listOf("1", "M/s", "1.5", "G/s"), speeds(page))
            // 3 s later: 1.5 KiB and 6 MiB in those 3 s
            trafficCounters(1000 + 1024 * 1024 + 1536, 1000 + 1536 * 1024 * 1024 + 6 * 1024 * 1024)
            later(3000)
            assertEquals(listOf("0.5", "K/s", "2", "M/s"), speeds(page))
            val network = com.drarotia.launcher.service.system.SystemService.instance.networkService
            network.networkListener.onDisconnected()
            Host.idle()
            assertEquals(listOf("0", "K/s", "0", "K/s"), speeds(page))
            trafficCounters(2_000_000, 2_000_000)
            later(6000)
            assertEquals(listOf("0", "K/s", "0", "K/s"), speeds(page))
            network.networkListener.onConnected(com.blankj.utilcode.util.NetworkUtils.NetworkType.NETWORK_WIFI)
            Host.idle()
            trafficCounters(2_000_000 + 2048, 2_000_000 + 1024)
            later(1000)
            assertEquals(listOf("2", "K/s", "1", "K/s"), speeds(page))
        }
    }

    // the memory card's clear stops the started services of other apps
    @Test
    fun memoryCleanStopsOtherAppsServices() {
        Host.withApi {
            val main = Host.launch()
            val am = main.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            shadowOf(am).setServices(listOf(
                ActivityManager.RunningServiceInfo().apply { service = ComponentName("com.example.videolane", "com.example.videolane.Player"); started = true; uid = 10123 },
            ))
            val page = carService(main)
            tap(page.v<View>(R.id.utilities_memory_clear).v(R.id.clear))
            assertEquals("com.example.videolane", shadowOf(am).backgroundPackage)
        }
    }

    // a phone on the LAN opens the shown address, pings the JSONP interface and uploads a picture,
    // which the launcher saves and shows in its image viewer
    @Test
    fun lanTransferServesPageAndTakesUpload() {
        Host.withApi {
            // the device's MIME table knows PNG pictures
            shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
            val main = Host.launch()
            val address = lanAddress(carService(main))
            val (code, index) = http("http://$address/")
            assertEquals(200, code)
            assertTrue(index, index.contains("http://$address"))
            val (_, ping) = http("http://$address/interface?mod=ping&callback=cb")
            assertTrue(ping, ping.trim().startsWith("cb({\"success\":true"))
            val picture = File(File("").absoluteFile.let { generateSequence(it) { d -> d.parentFile }.first { d -> File(d, "stubs/server/data").isDirectory } }, "stubs/server/data/files/cover.png").readBytes()
            val boundary = "----phone"
            val body = "--$boundary\r\nContent-Disposition: form-data; name=\"file\"; filename=\"car.png\"\r\nContent-Type: image/png\r\n\r\n".toByteArray() +
                picture + "\r\n--$boundary--\r\n".toByteArray()
            val (upCode, _) = http("http://$address/", "POST", "multipart/form-data; boundary=$boundary", body)
            assertEquals(200, upCode)
            // saved under the upload's name with the time appended
            fun saved() = File(FileManagerConstants.currentDir).listFiles()?.firstOrNull { it.name.startsWith("car") && it.name.endsWith(".png") }
            Host.await { saved() != null }
            assertTrue(saved()!!.readBytes().contentEquals(picture))
            Host.await { Host.nav(main).currentDestination?.id == R.id.imageWatcherFragment }
            assertEquals(R.id.imageWatcherFragment, Host.nav(main).currentDestination?.id)
            // the viewer is closed again, so its receiver goes with this test
            Host.nav(main).popBackStack()
            Host.idle()
        }
    }

    // the LAN card's shown QR code is part of the state the system keeps when the launcher's process
    // dies, and a card restored from it shows the QR code for the next address
    @Test
    fun lanCardStateOutlivesTheProcess() {
        Host.withApi {
            val page = carService(Host.launch())
            val address = lanAddress(page)
            val states = android.util.SparseArray<android.os.Parcelable>()
            page.v<UtilitiesHttpView>(R.id.utilities_http).saveHierarchyState(states)
            val parcel = android.os.Parcel.obtain()
            android.os.Bundle().apply { putSparseParcelableArray("views", states) }.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            val saved = android.os.Bundle.CREATOR.createFromParcel(parcel).apply { classLoader = UtilitiesHttpView::class.java.classLoader }
            parcel.recycle()
            val card = UtilitiesHttpView(page.context).apply { id = R.id.utilities_http }
            card.restoreHierarchyState(saved.getSparseParcelableArray("views"))
            card.updateView("http://$address")
            assertEquals(address, card.v<TextView>(R.id.website).text.toString())
        }
    }

    // rules: only LAN clients are served (127.0.0.1 is not), a taken port moves the server to the next free one
    @Test
    fun lanServerRules() {
        Host.withApi {
            ServerSocket(18899).use {
                val address = lanAddress(carService(Host.launch()))
                val port = address.substringAfterLast(':').toInt()
                assertNotEquals(18899, port)
                assertTrue(port >= 18900)
                Socket("127.0.0.1", port).use { s ->
                    s.soTimeout = 5000
                    s.getOutputStream().write("GET / HTTP/1.0\r\n\r\n".toByteArray())
                    assertEquals(-1, s.getInputStream().read())
                }
            }
        }
    }

    /** The stand-in's file host, where its apps' APKs are served from. */
    private fun standInFile(name: String) = File(File("").absoluteFile.let { generateSequence(it) { d -> d.parentFile }.first { d -> File(d, "stubs/server/data").isDirectory } }, "stubs/server/data/files/$name")

    /** The launcher's download task for [pkg], or null. */
    private fun downloadTask(pkg: String) =
        com.calvatix.launcher.downloader.repo.DownloadTaskRepo.getCache()[pkg] ?: com.calvatix.launcher.downloader.repo.DownloadTaskRepo.findTask(pkg)

    // remote install: the phone's page pushes an app by its id through the JSONP interface; the launcher
    // looks it up at the stand-in and downloads its APK
    @Test
    fun lanRemoteInstallDownloadsTheApp() {
        Host.withApi {
            val pkg = "com.example.kidtales"
            val address = lanAddress(carService(Host.launch()))
            val (code, answer) = http("http://$address/interface?mod=install_app&callback=cb&data=4")
            assertEquals(200, code)
            assertEquals("cb({\"success\":true})", answer.trim())
            Host.await(10000) { downloadTask(pkg)?.state?.value is app.download.model.DownloadState.Completed }
            val apk = File(downloadTask(pkg)!!.getFileItems()[0].filePath)
            assertTrue(apk.readBytes().contentEquals(standInFile("app.apk").readBytes()))
        }
    }

    // send URL: the phone sends an address through send_url.html; the launcher opens it in its web page
    @Test
    fun lanSendUrlOpensThePage() {
        Host.withApi {
            val main = Host.launch()
            val address = lanAddress(carService(main))
            val (code, sent) = http("http://$address/send_url.html?url=" + java.net.URLEncoder.encode("http://192.168.51.9/trip?day=1", "UTF-8"))
            assertEquals(200, code)
            assertTrue(sent, sent.contains("http://$address/"))
            Host.await { Host.nav(main).currentDestination?.id == R.id.webViewFragment }
            assertEquals(R.id.webViewFragment, Host.nav(main).currentDestination?.id)
            fun web(v: View): android.webkit.WebView? = v as? android.webkit.WebView
                ?: (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
            // the web page is a dialog destination: it is not the host's primary fragment
            val page = Host.navHost(main).childFragmentManager.fragments.filterIsInstance<com.drarotia.launcher.main.webview.WebViewFragment>().single()
            val view = web(page.binding.container)!!
            assertEquals("http://192.168.51.9/trip?day=1", shadowOf(view).lastLoadedUrl)
            Host.nav(main).popBackStack()
            Host.idle()
        }
    }

    /** Installs a user app as the system would and tells the launcher with PACKAGE_ADDED. */
    private fun install(pkg: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = pkg; storageUuid = android.os.storage.StorageManager.UUID_DEFAULT }
        })
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
        Host.await { LocalAppService.getInstance().userAppsData.value?.any { it.pkg == pkg } == true }
    }

    private fun file(path: String, text: String = "x".repeat(1000)) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText(text) }

    /** Opens /rubbish from the file manager card, with the SD card mounted, and waits until the clean is done. */
    private fun cleanFromCard(): View {
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val page = carService(Host.launch())
        tap(page.v<View>(R.id.utilities_file_manager).v(R.id.clear))
        val main = page.context as androidx.fragment.app.FragmentActivity
        fun cleaner() = Host.navHost(main).childFragmentManager.fragments.filterIsInstance<RubbishClearFragment>().firstOrNull()
        Host.await(30000) { cleaner()?.binding?.clearProcessTip?.text == app.getString(R.string.rubbish_clear_success_tip) }
        assertEquals(app.getString(R.string.rubbish_clear_success_tip), cleaner()?.binding?.clearProcessTip?.text)
        return cleaner()!!.requireView()
    }

    // the junk cleaner, opened from the file manager card, removes the caches the
    // stand-in's configuration names for installed apps and the leftovers of uninstalled ones
    @Test
    fun junkCleanerClearsWhatTheConfigurationNames() {
        Host.withApi {
            install("com.example.roadmap")
            val cache = file("RoadMap/cache/tiles.bin", "x".repeat(2048))
            val maps = file("RoadMap/maps/city.map")
            val leftover = file("KidTales/stories/one.txt")
            val page = cleanFromCard()
            assertFalse(cache.exists())
            assertTrue(maps.exists())
            assertFalse(leftover.exists())
            assertEquals("2KB", page.v<TextView>(R.id.clear_process_install_clear_size).text.toString().replace(" ", ""))
        }
    }

    // rules: leftovers stay while a related package is installed, entries not of type sdcard are
    // skipped, paths that climb out of the storage root are never touched
    @Test
    fun junkCleanerRules() {
        Host.withApi {
            install("com.example.roadmap")
            val related = file("CarRadio/cache/a.bin")
            val otherType = file("VideoLane/cache/b.bin")
            val outside = File(Environment.getExternalStorageDirectory().parentFile, "outside").apply { writeText("keep") }
            cleanFromCard()
            assertTrue(related.exists())
            assertTrue(otherType.exists())
            assertTrue(outside.exists())
        }
    }

    // rules: without a USB drive the card's USB button only says so; a drive the system mounts is
    // offered, and gone again once removed; mounted again, the button opens the file manager on it
    @Test
    fun usbDriveComesAndGoes() {
        Host.withApi {
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val ops = app.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
            shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
            org.robolectric.shadows.ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
            val usb = File(app.filesDir.parentFile, "usb_a").apply { mkdirs(); File(this, "trip.txt").writeText("route") }
            org.robolectric.shadows.ShadowStatFs.registerStats(usb, 1000, 500, 500)
            val main = Host.launch()
            val fms = org.robolectric.Robolectric.buildService(com.drarotia.launcher.main.filemanager.service.FileManagerService::class.java).create().get()
            val name = ComponentName(app, com.drarotia.launcher.main.filemanager.service.FileManagerService::class.java)
            shadowOf(app).setComponentNameAndServiceForBindService(name, fms.onBind(Intent().setComponent(name)))
            val card = carService(main).v<com.drarotia.launcher.main.carservice.utilities.item.filemanager.UtilitiesFileManagerView>(R.id.utilities_file_manager)
            /** The system starts the file manager service for the drive, as the mount receiver asked. */
            fun systemDelivers(action: String) {
                app.sendBroadcast(Intent(action, Uri.fromFile(usb)))
                Host.idle()
                generateSequence { shadowOf(app).nextStartedService }
                    .filter { it.getStringExtra("mount_dir") == usb.path }.toList().forEach { fms.onStartCommand(it, 0, 1) }
            }
            fun usbPaths(): List<String> = card.usbMountPaths.toList()
            tap(card.v(R.id.usb))
            assertEquals(app.getString(R.string.utilities_item_file_usb_no), toast())
            assertTrue(Host.top(main) is CarServiceFragment)
            systemDelivers(Intent.ACTION_MEDIA_MOUNTED)
            Host.await { later(100); usbPaths().isNotEmpty() }
            assertEquals(listOf(usb.path), usbPaths())
            systemDelivers(Intent.ACTION_MEDIA_REMOVED)
            Host.await { later(100); usbPaths().isEmpty() }
            assertEquals(emptyList<String>(), usbPaths())
            val toasts = org.robolectric.shadows.ShadowToast.shownToastCount()
            tap(card.v(R.id.usb))
            assertEquals(toasts + 1, org.robolectric.shadows.ShadowToast.shownToastCount())
            assertTrue(Host.top(main) is CarServiceFragment)
            systemDelivers(Intent.ACTION_MEDIA_MOUNTED)
            Host.await { later(100); usbPaths().isNotEmpty() }
            tap(card.v(R.id.usb))
            val list = Host.top(main) as com.drarotia.launcher.main.filemanager.FileManagerListAct
            Host.await { list.fileItems != null }
            assertEquals(listOf("trip.txt"), list.fileItems!!.map { File(it.path).name })
        }
    }

    // with storage access granted, the file manager card's "local" opens the file manager on the device storage, listing its files
    @Test
    fun fileManagerListsLocalStorage() {
        Host.withApi {
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val ops = app.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
            // the primary volume, as a device lists it
            org.robolectric.shadows.ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
            shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
            file("readme.txt", "hello")
            file("Music/song.mp3")
            val main = Host.launch()
            // the system binds the card to the file manager service
            val fms = org.robolectric.Robolectric.buildService(com.drarotia.launcher.main.filemanager.service.FileManagerService::class.java).create().get()
            val name = ComponentName(app, com.drarotia.launcher.main.filemanager.service.FileManagerService::class.java)
            shadowOf(app).setComponentNameAndServiceForBindService(name, fms.onBind(Intent().setComponent(name)))
            val page = carService(main)
            tap(page.v<View>(R.id.utilities_file_manager).v(R.id.local))
            val list = Host.top(main)
            assertTrue("$list", list is com.drarotia.launcher.main.filemanager.FileManagerListAct)
            val fm = list as com.drarotia.launcher.main.filemanager.FileManagerListAct
            Host.await { fm.fileItems != null }
            val names = fm.fileItems!!.map { File(it.path).name }
            assertTrue("$names", names.containsAll(listOf("readme.txt", "Music")))
        }
    }

    // in the file manager a long press starts picking; a picked file is copied into a folder by copy, then
    // opening the folder and paste; the copy, picked in turn, goes by delete
    @Test
    fun fileManagerCopiesAndDeletes() {
        Host.withApi {
            shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val ops = app.getSystemService(Context.APP_OPS_SERVICE) as android.app.AppOpsManager
            org.robolectric.shadows.ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().absolutePath)
            shadowOf(ops).setMode(android.app.AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, android.os.Process.myUid(), app.packageName, android.app.AppOpsManager.MODE_ALLOWED)
            // what a fresh process holds: nothing picked
            FileListRefresher.selectMode = false
            FileListRefresher.clearOperations()
            val original = file("readme.txt", "hello")
            file("Music/song.mp3")
            val main = Host.launch()
            val fms = org.robolectric.Robolectric.buildService(com.drarotia.launcher.main.filemanager.service.FileManagerService::class.java).create().get()
            val name = ComponentName(app, com.drarotia.launcher.main.filemanager.service.FileManagerService::class.java)
            shadowOf(app).setComponentNameAndServiceForBindService(name, fms.onBind(Intent().setComponent(name)))
            tap(carService(main).v<View>(R.id.utilities_file_manager).v(R.id.local))
            val fm = Host.top(main) as com.drarotia.launcher.main.filemanager.FileManagerListAct
            Host.await { fm.fileItems != null }
            fun row(name: String): View {
                val list = fm.binding.content
                val i = fm.fileItems!!.indexOfFirst { File(it.path).name == name }
                // the list as the page lays it out
                list.scrollToPosition(i)
                list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1280, 600)
                return list.findViewHolderForAdapterPosition(i)!!.itemView
            }
            fun longPress(v: View) {
                click.ClickGuard::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(click.ClickGuard, 0L)
                later(600)
                v.performLongClick()
                Host.idle()
            }
            longPress(fm.binding.root)
            tap(row("readme.txt"))
            tap(fm.binding.copyLy)
            longPress(fm.binding.root)
            tap(row("Music"))
            Host.await { fm.currentPath?.endsWith("Music") == true && fm.fileItems?.any { File(it.path).name == "song.mp3" } == true }
            tap(fm.binding.pasteLy)
            val copy = File(original.parentFile, "Music/readme.txt")
            Host.await { copy.exists() && fm.fileItems!!.any { it.path == copy.path } }
            assertEquals("hello", copy.readText())
            assertTrue(original.exists())
            longPress(fm.binding.root)
            tap(row("readme.txt"))
            tap(fm.binding.deleteLy)
            Host.await { !copy.exists() && fm.fileItems!!.none { it.path == copy.path } }
            assertFalse(copy.exists())
            assertEquals(listOf("song.mp3"), fm.fileItems!!.map { File(it.path).name })
            FileListRefresher.selectMode = false
        }
    }
}
