/*
 * Starts the launcher process. attachBaseContext installs multidex and, on Android 9 and later,
 * tries to lift hidden-API restrictions; if that fails, it falls back to loading a Base64-embedded
 * dex and calling its exemptAll. onCreate then publishes the application instance, initialises the
 * utility and analytics libraries through init(), picks wallpaper directories from stored
 * preferences, starts the launcher's services in a fixed order and registers the network receiver.
 * It finishes by tying screen adaptation to foreground changes, mirroring the account's sign-in
 * state into analytics and running the startup helper. The public foreground flag is set by the
 * app-status listener registered in onCreate.
 */
package com.drarotia.launcher

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.util.Base64
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDex

import app.files.BudingSwitch
import app.log.LogUtil
import app.storage.StoragePaths

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BusRegistry
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.drarotia.launcher.base.tools.CommonScope
import com.drarotia.launcher.base.tools.UISwitch
import com.drarotia.launcher.main.backup.backup.BackupAutoManager
import com.drarotia.launcher.main.widgets.download.biz.DownloadInitHelper
import com.drarotia.launcher.service.account.device.DraroTiaDevice
import com.drarotia.launcher.service.account.login.AccountService
import com.drarotia.launcher.service.ai.AiService
import com.drarotia.launcher.service.customapp.AppCustomService
import com.drarotia.launcher.service.floatball.FloatBallService
import com.drarotia.launcher.service.history.app.AppHistoryService
import com.drarotia.launcher.service.history.light.LightAppHistoryService
import com.drarotia.launcher.service.home.HomeThemeService
import com.drarotia.launcher.service.home.skin.SkinService
import com.drarotia.launcher.service.local.LocalAppInstallReceiver
import com.drarotia.launcher.service.local.LocalAppService
import com.drarotia.launcher.service.lyricsize.LyricSizeService
import com.drarotia.launcher.service.plugin.PluginService
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapController
import com.drarotia.launcher.service.plugin.builtin.floatamap.FloatAmapCornerService
import com.drarotia.launcher.service.plugin.builtin.info.InfoNewsService
import com.drarotia.launcher.service.statusbarui.StatusBarUiService
import com.drarotia.launcher.service.system.SystemService
import com.drarotia.launcher.service.theme.ThemeService
import com.drarotia.launcher.service.update.UpgradeService
import com.drarotia.launcher.service.wallpaper.WallpaperService

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import dalvik.system.DexFile

import filemanager.FileManagerConstants

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream

import adapt.AdaptListener

import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.utils.ScreenUtils
import me.weishu.reflection.BootstrapClass

import startup.StartupHelper

/**
 * Keeps a static handle to itself, so code without a Context can reach the application through the
 * companion.
 */
class App : Application() {
    /**
     * Starts true. The app-status listener in onCreate sets it to false as soon as the app goes to
     * the background, and back to true when it returns to the foreground with a non-null activity.
     */
    var foreground = true
    companion object {
        lateinit var instance: App

        /** The application as a Context, as the lyric and navigator views read it. */
        val context: Context get() = instance
    }

    /**
     * Runs before onCreate, so nothing here may rely on instance or on the services.
     * MultiDex.install follows super immediately so that classes in secondary dex files resolve
     * before the reflection code below runs.
     */
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        val sdkInt = Build.VERSION.SDK_INT
        // On API 28 and later, exemptAll from the bundled library is tried first. The embedded dex
        // is written out and loaded only when that call returns false. Below API 28 nothing more
        // happens here.
        if (sdkInt >= Build.VERSION_CODES.P && !BootstrapClass.exemptAll()) {
            // Fallback: write the embedded bootstrap dex to disk and run its exemptAll() from there
            val bytes = Base64.decode(
                "ZGV4CjAzNQCl4EprGS2pXI/v3OwlBrlfRnX5rmkKVdN0CwAAcAAAAHhWNBIAAAAAAAAAAMgKAABEAAAAcAAAABMAAACAAQAACwAAAMwBAAAMAAAAUAIAAA8AAACwAgAAAwAAACgDAADsBwAAiAMAABYGAAAYBgAAHQYAACcGAAAvBgAAPwYAAEsGAABbBgAAcAYAAIIGAACJBgAAkQYAAJQGAACYBgAAnAYAAKIGAAClBgAAqgYAAMUGAADrBgAABwcAABsHAAAuBwAARAcAAFgHAABsBwAAgAcAAJcHAACzBwAA2wcAAAIIAAAlCAAAMQgAAEIIAABLCAAAUAgAAFMIAABhCAAAbwgAAHMIAAB2CAAAeggAAI4IAACjCAAAuAgAAMEIAADaCAAA3QgAAOUIAADwCAAA+QgAAAoJAAAeCQAAMQkAAD0JAABFCQAAUgkAAGwJAAB0CQAAfQkAAJgJAAChCQAArQkAAMUJAADXCQAA3QkAAOUJAADzCQAACwAAABEAAAASAAAAEwAAABQAAAAVAAAAFwAAABgAAAAZAAAAGgAAABsAAAAcAAAAHQAAAB4AAAAjAAAAJwAAACkAAAAqAAAAKwAAAAwAAAAAAAAA3AUAAA0AAAAAAAAA5AUAAA4AAAAAAAAA7AUAAA8AAAACAAAAAAAAABAAAAAGAAAA+AUAABAAAAAKAAAAAAYAACMAAAAOAAAAAAAAACYAAAAOAAAACAYAACcAAAAPAAAAAAAAACgAAAAPAAAACAYAACgAAAAPAAAAEAYAAAIAAAA/AAAAAwAAACEAAAALAAcABAAAAAsABwAFAAAACwAPAAkAAAALAAcACgAAAAsAAAAkAAAACwAHACUAAAAMAAcAIgAAAAwABgA9AAAADAAKAD4AAAANAAcAIgAAAAEAAwAzAAAABAACAC4AAAAFAAUANAAAAAYABgADAAAACAAHADcAAAAKAAQANgAAAAsABgADAAAADAAGAAIAAAAMAAYAAwAAAAwACQAvAAAADAAKAC8AAAAMAAgAMAAAAA0ABgADAAAADQABAEEAAAANAAAAQgAAAAsAAAARAAAABgAAAAAAAAAIAAAAAAAAAHgKAABmCgAADAAAABEAAAAGAAAAAAAAAAcAAAAAAAAAjgoAAHIKAAANAAAAAQAAAAYAAAAAAAAAIAAAAAAAAACxCgAAdQoAAAEAAQABAAAAAwoAAAQAAABwEAMAAAAOAAoAAAADAAEACAoAAHsAAABgBQEAEwYcADRlbQAcBQUAGgYxABIXI3cQABIIHAkHAE0JBwhuMAIAZQcMARwFBQAaBjQAEicjdxAAEggcCQcATQkHCBIYHAkQAE0JBwhuMAIAZQcMAhIFEhYjZhEAEgcaCC0ATQgGB24wBQBRBgwEHwQFABIlI1URABIGGgc1AE0HBQYSFhIHTQcFBm4wBQBCBQwDHwMKABIlI1URABIGGgc+AE0HBQYSFhIXI3cQABIIHAkSAE0JBwhNBwUGbjAFAEIFDAUfBQoAaQUKABIFEgYjZhEAbjAFAFMGDAVpBQkADgANABoFBgAaBjsAcTABAGUAKPcAAAYAAABrAAEAAQEJcgEAAQABAAAANwoAAAQAAABwEAMAAAAOAAMAAQABAAAAPAoAAAsAAAASECMAEgASAU0CAAFxEAoAAAAKAA8AAAAIAAEAAwABAEIKAAAdAAAAEhESAmIDCQA4AwYAYgMKADkDBAABIQ8BYgMKAGIECQASFSNVEQASBk0HBQZuMAUAQwUo8g0AASEo7wAADAAAAA0AAQABAQkaAwAAAAEAAABSCgAADQAAABIQIwASABIBGgIPAE0CAAFxEAoAAAAKAA8AAAABAAEAAQAAAFcKAAAEAAAAcBADAAAADgAEAAEAAQAAAFwKAAAeAAAAEgBgAQEAEwIcADUhAwAPAHEACwAAAAoBOQH7/xoAMgBxEAQAAABuEAAAAwAMAFIAAABxEA4AAAAKACjqAQAAAAAAAAABAAAAAQAAAAMAAAAHAAcACQAAAAIAAAAGABEAAgAAAAcAEAABAAAABwAAAAEAAAASAAAAAzEuMAAIPGNsaW5pdD4ABjxpbml0PgAOQVBQTElDQVRJT05fSUQACkJVSUxEX1RZUEUADkJvb3RzdHJhcENsYXNzABNCb290c3RyYXBDbGFzcy5qYXZhABBCdWlsZENvbmZpZy5qYXZhAAVERUJVRwAGRkxBVk9SAAFJAAJJSQACSUwABElMTEwAAUwAA0xMTAAZTGFuZHJvaWQvY29udGVudC9Db250ZXh0OwAkTGFuZHJvaWQvY29udGVudC9wbS9BcHBsaWNhdGlvbkluZm87ABpMYW5kcm9pZC9vcy9CdWlsZCRWRVJTSU9OOwASTGFuZHJvaWQvdXRpbC9Mb2c7ABFMamF2YS9sYW5nL0NsYXNzOwAUTGphdmEvbGFuZy9DbGFzczwqPjsAEkxqYXZhL2xhbmcvT2JqZWN0OwASTGphdmEvbGFuZy9TdHJpbmc7ABJMamF2YS9sYW5nL1N5c3RlbTsAFUxqYXZhL2xhbmcvVGhyb3dhYmxlOwAaTGphdmEvbGFuZy9yZWZsZWN0L01ldGhvZDsAJkxtZS93ZWlzaHUvZnJlZXJlZmxlY3Rpb24vQnVpbGRDb25maWc7ACVMbWUvd2Vpc2h1L3JlZmxlY3Rpb24vQm9vdHN0cmFwQ2xhc3M7ACFMbWUvd2Vpc2h1L3JlZmxlY3Rpb24vUmVmbGVjdGlvbjsAClJlZmxlY3Rpb24AD1JlZmxlY3Rpb24uamF2YQAHU0RLX0lOVAADVEFHAAFWAAxWRVJTSU9OX0NPREUADFZFUlNJT05fTkFNRQACVkwAAVoAAlpMABJbTGphdmEvbGFuZy9DbGFzczsAE1tMamF2YS9sYW5nL09iamVjdDsAE1tMamF2YS9sYW5nL1N0cmluZzsAB2NvbnRleHQAF2RhbHZpay5zeXN0ZW0uVk1SdW50aW1lAAFlAAZleGVtcHQACWV4ZW1wdEFsbAAHZm9yTmFtZQAPZnJlZS1yZWZsZWN0aW9uABJnZXRBcHBsaWNhdGlvbkluZm8AEWdldERlY2xhcmVkTWV0aG9kAApnZXRSdW50aW1lAAZpbnZva2UAC2xvYWRMaWJyYXJ5ABhtZS53ZWlzaHUuZnJlZXJlZmxlY3Rpb24ABm1ldGhvZAAHbWV0aG9kcwAZcmVmbGVjdCBib290c3RyYXAgZmFpbGVkOgAHcmVsZWFzZQAKc1ZtUnVudGltZQAWc2V0SGlkZGVuQXBpRXhlbXB0aW9ucwAQdGFyZ2V0U2RrVmVyc2lvbgAEdGhpcwAGdW5zZWFsAAx1bnNlYWxOYXRpdmUADnZtUnVudGltZUNsYXNzAAYABw4AFgAHDmr/AwEyCwEVEAMCNQvwBAREBhcBEg8DAzYLARsPqQUCBQMFBBkeAwAvCgAOAAcOACwBOgcOADYBOwcsnRriAQEDAC8KHgBIAAcOAA0ABw4AEwEtBx1yGWtaAAYXOBc8HxcABAEXAQEXBgEXHwYAAQACGQEZARkBGQEZARkGgYAEiAcDAAUACBoBCgEKB4iABKAHAYGABLQJAQnMCQGJAfQJAQnMCgEAAwALGgyBgAT4CgEJkAsBigIAAAAADgAAAAAAAAABAAAAAAAAAAEAAABEAAAAcAAAAAIAAAATAAAAgAEAAAMAAAALAAAAzAEAAAQAAAAMAAAAUAIAAAUAAAAPAAAAsAIAAAYAAAADAAAAKAMAAAEgAAAIAAAAiAMAAAEQAAAHAAAA3AUAAAIgAABEAAAAFgYAAAMgAAAIAAAAAwoAAAUgAAADAAAAZgoAAAAgAAADAAAAeAoAAAAQAAABAAAAyAoAAA==",
                Base64.NO_WRAP
            )
            // Inside this branch the SDK is at least 28, so the LOLLIPOP check always holds and
            // only a null base reaches java.io.tmpdir. That directory is used only when the
            // property is set and the directory exists; with neither available, the fallback is
            // skipped.
            val codeCacheDir: File? = if (base != null && sdkInt >= Build.VERSION_CODES.LOLLIPOP) {
                base.codeCacheDir
            } else {
                val property = System.getProperty("java.io.tmpdir")
                if (!property.isNullOrEmpty()) {
                    File(property).takeIf { it.exists() }
                } else {
                    null
                }
            }
            if (codeCacheDir != null) {
                // Naming the file by the current time in milliseconds keeps separate attempts from
                // writing to the same path.
                val file = File(codeCacheDir, "${System.currentTimeMillis()}.dex")
                try {
                    FileOutputStream(file).use { it.write(bytes) }
                    try {
                        // The file is made read-only before loading because Android releases that
                        // reject writable dex files for dynamic loading would otherwise refuse it.
                        // If the permission change fails, the error is swallowed and loading is
                        // still attempted.
                        file.setReadOnly()
                    } catch (ignored: Throwable) {
                    }
                    // The class is loaded from the written file with a null class loader, and its
                    // static exemptAll is then invoked reflectively with a null receiver.
                    DexFile(file).loadClass("me.weishu.reflection.BootstrapClass", null)
                        .getDeclaredMethod("exemptAll").invoke(null) as Boolean
                } catch (e: Throwable) {
                    // Any failure in writing, loading or invoking is only printed, and startup
                    // continues.
                    e.printStackTrace()
                } finally {
                    // The finally block removes the written dex whether loading succeeded or
                    // threw.
                    if (file.exists()) {
                        file.delete()
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Bus registration runs first, before instance is assigned and before any service below
        // starts.
        BusRegistry.registerAll()
        // instance is assigned before init() and the services below, so code reading App.instance during
        // their setup sees this instance; reading it earlier would throw.
        instance = this
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        LogUtil.Printer.disable()
        Log.d("process", "app process__" + Process.myPid())
        // init() must come before the SPUtils reads that follow, because it calls Utils.init,
        // which hands the utility library the application it reads from.
        init()


        // When key_wallpaper_album is unset or false, the file manager starts in defaultDir; true
        // selects albumDir. The next call chooses between dcimDir and wallpaperDir the same way,
        // based on key_wallpaper_album_cache.
        FileManagerConstants.currentDir =
            if (SPUtils.getInstance().getBoolean("key_wallpaper_album", false)) FileManagerConstants.albumDir else FileManagerConstants.defaultDir
        StoragePaths.setCurrentWallpaperDir(
            if (SPUtils.getInstance().getBoolean("key_wallpaper_album_cache", false)) StoragePaths.dcimDir else StoragePaths.wallpaperDir
        )

        // Each bar flag is read and passed straight back to its own setter, so whatever the setter
        // applies runs once at startup with the stored value.
        BudingSwitch.setStatusBarEnabled(BudingSwitch.isStatusBarEnabled())
        BudingSwitch.setNavBarEnabled(BudingSwitch.isNavBarEnabled())
        BudingSwitch.setDateTimeBarEnabled(BudingSwitch.isDateTimeBarEnabled())

        // The account session is restored before any other service starts and before the analytics
        // observer below is attached.
        AccountService.getInstance().restoreSession()
        HomeThemeService.instance.loadThemeState()
        SkinService.instance.loadMineThemeList()
        SystemService.instance.start(this)
        LocalAppService.getInstance().init(this)
        DownloadInitHelper.init(this)
        PluginService.registerReceivers(this)
        DraroTiaDevice.registerDevice()
        LocalAppInstallReceiver.Registrar.registerReceiver(this)
        // the network-state receiver is a single instance, registered here for the app's lifetime
        registerReceiver(com.drarotia.launcher.main.receiver.NetStateChangeReceiver.instance, android.content.IntentFilter().apply {
            addAction(android.net.wifi.WifiManager.WIFI_STATE_CHANGED_ACTION)
            addAction(android.net.wifi.WifiManager.NETWORK_STATE_CHANGED_ACTION)
            addAction(android.net.ConnectivityManager.CONNECTIVITY_ACTION)
        })
        AppHistoryService.getInstance().observeLocalApps()
        AppCustomService.getInstance().init()
        WallpaperService.instance.registerThemeListener()
        ThemeService.instance.init(this)
        UpgradeService.instance.init(this)
        BackupAutoManager.init(this)
        LightAppHistoryService.instance.initHistory()
        AiService.instance.initSpeech()
        AiService.requestCommandList()
        FloatBallService.instance.restoreUiShow()
        InfoNewsService.getInstance().initialize()
        StatusBarUiService.getInstance().loadState()
        FloatAmapController.instance.loadMapMode()
        LyricSizeService.instance.loadSize()
        FloatAmapCornerService.instance.loadPreferences()

        // As with the bar flags, the stored DPI-scale switch and scale are written back through
        // their setters before AutoSize is configured.
        UISwitch.setSwitchDpiScale(UISwitch.isSwitchDpiScale())
        UISwitch.setDpiScale(UISwitch.getDpiScale())
        // Font scaling is excluded so that the system font-size setting does not change adapted
        // sizes. The adapt listener receives this same config object that the foreground callback
        // later updates.
        val config = AutoSizeConfig.getInstance().apply {
            setExcludeFontScale(true)
            setLog(false)
            setOnAdaptListener(AdaptListener(this))
        }
        AppUtils.registerAppStatusChangedListener(object : Utils.OnAppStatusChangedListener {
            override fun onForeground(activity: Activity?) {
                // A null activity leaves both foreground and the screen adaptation untouched.
                if (activity == null) return
                foreground = true
                CommonScope.scope().launch {
                    // After a 500 ms wait on CommonScope, the activity's screen size is measured.
                    // size[0] is the width and size[1] the height, so a 1920x720 screen sets width
                    // 1920 and height 720 before the global density is recomputed for that
                    // activity.
                    delay(500)
                    val size = ScreenUtils.getScreenSize(activity)
                    config.setScreenWidth(size[0])
                    config.setScreenHeight(size[1])
                    AutoSize.autoConvertDensityOfGlobal(activity)

                    FloatBallService.instance.updateIcon(true)
                }
            }

            override fun onBackground(activity: Activity) {
                // Background is applied at once, without the delay used on the foreground path.
                foreground = false

                FloatBallService.instance.updateIcon(false)
            }
        })

        // Keep the analytics profile in sync with the signed-in account
        AccountService.getInstance().run {
            // This observeForever observer is never removed here, so it stays attached for the
            // life of the process. A non-null user while isLoggedIn() is true signs the analytics
            // profile in with the user's id. A null user, or a user present while logged out,
            // signs the profile off.
            userInfo.observeForever {
                if (it != null && isLoggedIn()) {
                    MobclickAgent.onProfileSignIn(it.id)
                } else {
                    MobclickAgent.onProfileSignOff()
                }
            }
        }

        // Runs last, after every service above has been started.
        StartupHelper.init()
    }

    /**
     * Must run before anything that uses Utils or SPUtils. It switches library logging off, then
     * pre-initialises and initialises the analytics SDK as a phone-type device with the same key
     * and the device channel.
     */
    private fun init() {
        Utils.init(this)
        LogUtils.getConfig().setLogSwitch(false)
        UMConfigure.setLogEnabled(false)
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", DraroTiaDevice.channel)
        UMConfigure.init(
            this, "YOUR_UMENG_APP_KEY", DraroTiaDevice.channel, UMConfigure.DEVICE_TYPE_PHONE, ""
        )
        // AUTO mode lets the analytics SDK record activity pages by itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

}
