/*
 * Keeps the file manager tile's list of external storage paths current, and opens the file-list
 * page. Mount events from SDReceiver are debounced through handler message 1, which starts
 * ScanThread; the thread rebuilds mountPaths from the app's private "file_manager" file and then
 * sends message 2, which copies the paths into the UtilitiesFileManagerView that owns
 * mountListener. context and handler must be set before any mount event arrives. serviceConnection
 * turns a bound binder into an ICalvatixFileManagerService.
 */
package com.drarotia.launcher.main.filemanager

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.StatFs

import app.common.FileManagerDefaults

import mount.UsbMountListener

import com.drarotia.launcher.main.carservice.utilities.item.filemanager.UtilitiesFileManagerView
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.main.filemanager.receiver.SDReceiver
import com.drarotia.launcher.router.Router
import com.drarotia.launcherv4.R
import com.calvatix.market.ICalvatixFileManagerService

import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader

class FileMangerEnterManager : SDReceiver.MountListener, Handler.Callback {

    lateinit var context: Context
    var sdReceiver: SDReceiver? = null
    var mountPaths: ArrayList<String> = ArrayList()
    var mountListener: UsbMountListener? = null
    var fileManagerService: ICalvatixFileManagerService? = null

    val serviceConnection: ServiceConnection = FileManagerServiceConnection()
    var handler: Handler? = null


    /**
     * Cancels any pending scan and schedules a new one, so several events within 500 ms result in
     * a single scan.
     */
    override fun onMountChanged() {
        try {
            handler?.let {
                it.removeMessages(1)
                it.sendEmptyMessageDelayed(1, 500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns false so the message is not marked as consumed. A missing mountListener, or an owner
     * of another type, throws, and the catch prints it.
     */
    override fun handleMessage(msg: Message): Boolean {
        try {
            when (msg.what) {
                1 -> ScanThread().start()
                2 -> {
                    val view = mountListener!!.owner as UtilitiesFileManagerView
                    view.usbMountPaths.clear()
                    view.usbMountPaths.addAll(mountPaths)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private inner class FileManagerServiceConnection() : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, binder: IBinder?) {
            // A binder from the same process returns its local object; otherwise Proxy2 wraps the
            // remote binder. A null binder leaves no service.
            fileManagerService = if (binder == null) {
                null
            } else {
                val localInterface = binder.queryLocalInterface("com.calvatix.market.ICalvatixFileManagerService")
                if (localInterface is ICalvatixFileManagerService) {
                    localInterface
                } else {
                    ICalvatixFileManagerService.Stub.Proxy2(binder)
                }
            }
        }

        /**
         * Disconnection leaves fileManagerService holding the old reference.
         */
        override fun onServiceDisconnected(componentName: ComponentName) {

        }
    }

    inner class ScanThread() : Thread() {

        override fun run() {
            try {
                // The file is read on this worker thread; message 2 then hands the result to the
                // handler's thread after 50 ms.
                loadSavedPaths(this@FileMangerEnterManager)
                handler?.let {
                    it.removeMessages(2)
                    it.sendEmptyMessageDelayed(2, 50)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {

        @JvmStatic
        fun loadSavedPaths(manager: FileMangerEnterManager) {
            val paths = ArrayList<String>()
            try {
                val fis = manager.context.openFileInput("file_manager")
                val br = BufferedReader(InputStreamReader(fis))
                while (true) {
                    val path = br.readLine()
                    if (path != null) {

                        if (File(path).exists())
                            addStoragePath(path, paths)

                    } else {
                        break
                    }
                }
                fis.close()
                br.close()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            manager.mountPaths = paths
        }

        @JvmStatic
        fun addStoragePath(path: String, mountPaths: ArrayList<String>) {
            if (!File(path).exists()) return
            val subFiles = File(path).listFiles()
            if (subFiles != null) {
                try {
                    if (subFiles.isNotEmpty()) {
                        val statFs = StatFs(path)

                        // 没有容量的挂载点取其第一个子目录
                        if (statFs.blockCount == 0) {
                            mountPaths.add(subFiles[0].path)
                        } else {
                            mountPaths.add(path)
                        }
                    }
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                }
            }
        }

        @JvmStatic
        fun openFileManager(
            context: Context?,
            category: FileCategoryHelper.FileCategory?,
            backText: String?,
            mountPoint: String?,
        ) {
            // Null arguments fall back to the FileManagerDefaults values. No language is passed,
            // so the list page's language stays null.
            var backText: String? = backText ?: FileManagerDefaults.defaultBackText
            var mountPoint: String? = mountPoint ?: FileManagerDefaults.defaultMountPoint

            val args = Bundle().apply {
                putString("com.calvatix.market.extra.back_text", backText)
                putSerializable("file_category", category)
                putString("mount_point", mountPoint)
            }
            Router.navigateToId(context, R.id.fileManagerFragment, args)
        }
    }
}
