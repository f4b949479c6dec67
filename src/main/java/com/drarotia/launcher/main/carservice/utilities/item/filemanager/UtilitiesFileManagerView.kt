/*
 * Shows a storage summary card with shortcut buttons that open the file manager by category or on
 * a USB drive. At construction it fills a progress bar and the used and remaining labels from
 * external storage sizes, and wires each button. Every file button first runs ensureStorageAccess,
 * which checks permissions and then, on its first granted run per attach, binds
 * FileManagerService, registers an SDReceiver and reports each extra mounted volume to the
 * service. The serviceBound flag, shared with onDetachedFromWindow, ties that setup to the attach
 * cycle, and detaching undoes it.
 */
package com.drarotia.launcher.main.carservice.utilities.item.filemanager

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Handler
import android.os.storage.StorageManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import click.ClickGuard
import com.blankj.utilcode.constant.MemoryConstants
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.ToastUtils
import com.drarotia.launcher.databinding.LayoutUtilitiesFileManagerBinding
import com.drarotia.launcher.main.filemanager.FileMangerEnterManager
import com.drarotia.launcher.main.filemanager.helper.FileCategoryHelper
import com.drarotia.launcher.main.filemanager.receiver.SDReceiver
import com.drarotia.launcher.main.filemanager.service.FileManagerService
import com.drarotia.launcher.router.Router
import com.drarotia.launcher.service.system.log.AppLogService
import com.drarotia.launcherv4.R
import app.common.FileManagerDefaults
import app.common.RequestUtils
import app.common.StoragePermission
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import kotlin.math.max
import mount.UsbMountListener

class UtilitiesFileManagerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The layout is inflated without attaching, added by hand with addView, and then bound on that
     * inflated root.
     */
    private val binding =
        LayoutUtilitiesFileManagerBinding.bind(
            LayoutInflater.from(context).inflate(
                R.layout.layout_utilities_file_manager, this, false
            ).also { addView(it) }
        )

    /**
     * Only the USB button reads this list in the code here, and it uses just the first entry
     * (index DEFAULT_FLAG). When the list is empty, a toast is shown.
     */
    val usbMountPaths = arrayListOf<String>()

    /**
     * The lazy value is first touched at the end of init, where the mount listener is set, so in
     * practice it is created during construction.
     */
    private val fileManager by lazy {
        FileMangerEnterManager()
    }

    init {
        val total = SDCardUtils.getExternalTotalSize()
        val available = SDCardUtils.getExternalAvailableSize()
        // Sizes are scaled to KB so they fit the Int progress range. Example: total 32 GB and
        // available 20 GB give max 33,554,432 and progress 12,582,912.
        binding.progress.max = ConvertUtils.byte2MemorySize(total, MemoryConstants.KB).toInt()
        val used = total - available
        binding.progress.progress =
            ConvertUtils.byte2MemorySize(used, MemoryConstants.KB).toInt()
        // Used space is clamped at zero for the label only. The progress value above takes the raw
        // difference.
        binding.used.text = context.getString(
            R.string.utilities_item_file_manager_used,
            ConvertUtils.byte2FitMemorySize(max(0L, used), 1),
            ConvertUtils.byte2FitMemorySize(total, 1)
        )
        binding.remain.text = context.getString(
            R.string.utilities_item_file_manager_remain, ConvertUtils.byte2FitMemorySize(available, 1)
        )

        binding.clear.setOnClickListener {
            // A click that ClickGuard reports as fast is dropped before any permission check or
            // navigation. The same guard runs in each handler below.
            if (ClickGuard.isFastClick()) return@setOnClickListener
            Router.openRouterFromView(this,"drarotia://launcher/rubbish")
        }

        binding.music.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener

            // Passing true lets a missing permission trigger a request. The file manager opens
            // only when the callback reports that access was granted.
            ensureStorageAccess(true){ granted ->
                if (granted) {
                    FileMangerEnterManager.openFileManager(
                        context,
                        FileCategoryHelper.FileCategory.Music,
                        context.getString(R.string.utilities_item_file_music),
                        FileManagerDefaults.defaultPath
                    )
                }
            }
        }
        binding.video.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener

            ensureStorageAccess(true){ granted ->
                if (granted) {
                    FileMangerEnterManager.openFileManager(
                        context,
                        FileCategoryHelper.FileCategory.Video,
                        context.getString(R.string.utilities_item_file_video),
                        FileManagerDefaults.defaultPath
                    )
                }
            }
        }
        binding.apk.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener

            ensureStorageAccess(true){ granted ->
                if (granted) {
                    FileMangerEnterManager.openFileManager(
                        context,
                        FileCategoryHelper.FileCategory.Apk,
                        context.getString(R.string.utilities_item_file_apk),
                        FileManagerDefaults.defaultPath
                    )
                }
            }
        }
        binding.local.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener

            ensureStorageAccess(true){ granted ->
                if (granted) {
                    FileMangerEnterManager.openFileManager(
                        context,
                        FileCategoryHelper.FileCategory.All,
                        context.getString(R.string.utilities_item_file_local),
                        FileManagerDefaults.defaultPath
                    )
                }
            }
        }
        binding.usb.setOnClickListener {
            if (ClickGuard.isFastClick()) return@setOnClickListener

            ensureStorageAccess(true){ granted ->
                if (granted) {
                    // The first recorded mount path is opened. An empty list means no USB mount is
                    // known, so a toast appears instead.
                    if (usbMountPaths.isNotEmpty()) {
                        FileMangerEnterManager.openFileManager(
                            context,
                            FileCategoryHelper.FileCategory.All,
                            context.getString(R.string.utilities_item_file_usb),
                            usbMountPaths[DEFAULT_FLAG]
                        )
                    } else {
                        ToastUtils.showLong(R.string.utilities_item_file_usb_no)
                    }
                }
            }
        }
        // The listener wraps this view, which lets mount events reach this instance.
        fileManager.mountListener = UsbMountListener(this)
    }

    /**
     * True once the service is bound and the receiver registered. It stops a second bind or
     * registration, and onDetachedFromWindow resets it.
     */
    private var serviceBound = false
    /**
     * Calls onResult(true) only after setup, or right away when setup already ran. When access is
     * missing, the request's result goes to onResult if requestIfMissing is true; otherwise
     * onResult is never called.
     */
    private fun ensureStorageAccess(requestIfMissing: Boolean, onResult:(Boolean)->Unit){
        val hasStorage = PermissionUtils.isGranted("STORAGE") &&
            (if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) android.os.Environment.isExternalStorageManager() else true)
        if (!hasStorage) {
            if (requestIfMissing) {
                StoragePermission.requestStoragePermission(context, true, onResult)
            }
            return
        }

        if (serviceBound) {
            onResult(true)
            return
        }

        // The flag is set before binding, so an exception later in this method still leaves it
        // set.
        serviceBound = true

        // The context is stored first, because the detach path unbinds and unregisters through
        // fileManager's context.
        fileManager.context = context
        context.bindService(Intent(context, FileManagerService::class.java), fileManager.serviceConnection, Context.BIND_AUTO_CREATE)
        val receiver = SDReceiver()
        fileManager.context.registerReceiver(receiver, IntentFilter().apply {
            addAction("com.calvatix.market.filemanager.mount")
            addAction("com.calvatix.market.filemanager.unmount")
        })
        fileManager.sdReceiver = receiver
        receiver.listener = fileManager
        fileManager.handler = Handler(fileManager)

        var storagePaths: Array<String>? = null
        // The volume list comes from the hidden StorageManager methods getVolumePaths and
        // getVolumeState, called through reflection. Only volumes whose state is "mounted" are
        // kept, and any exception leaves storagePaths null.
        try {
            val storageManager =
                context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val getVolumePaths =
                StorageManager::class.java.getMethod("getVolumePaths")
            val paths = getVolumePaths.invoke(storageManager) as Array<String>
            val default = ArrayList<String>()
            for (path in paths) {
                val getVolumeState = StorageManager::class.java.getMethod(
                    "getVolumeState",
                    String::class.java
                )
                val state = getVolumeState.invoke(storageManager, path) as String
                if (state.equals("mounted")) {
                    default.add(path)
                }
            }
            storagePaths = default.toTypedArray()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Fall back to reading the mount table when the volume list is unavailable
        if (storagePaths == null || storagePaths.isEmpty()) {
            var paths: Array<String>? = null
            var bufferedReader: BufferedReader? = null

            try {
                bufferedReader = BufferedReader(InputStreamReader(FileInputStream("/proc/mounts")))
                val localArrayList2 = ArrayList<String>()

                try {
                    while (true) {
                        val line = bufferedReader.readLine() ?: break
                        // Skip system mounts, keep the ones of a wanted file system type
                        if (RequestUtils.storageDirNames.none { line.contains(it) } &&
                            RequestUtils.fatFsTypes.any { line.contains(it) }) {
                            // Fields are separated by spaces, and index 1 is the mount point. For
                            // example, "dev /mnt/x type opts" yields "/mnt/x". A line with fewer
                            // than two fields is skipped.
                            val s = line.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                            if (s.size > 1) {
                                localArrayList2.add(s[1])
                            }
                        }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                paths = localArrayList2.toTypedArray()
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } finally {
                try {
                    bufferedReader?.close()
                } catch (e: IOException) {
                }
            }

            storagePaths = paths
        }

        if (storagePaths != null) {
            for (path in storagePaths) {
                // The primary external storage directory is skipped. Every other path is sent to
                // FileManagerService as a separate start request, using the extras below.
                if (path != null && path != Environment.getExternalStorageDirectory().absolutePath) {
                    val intent = android.content.Intent(
                        context.applicationContext,
                        FileManagerService::class.java
                    )
                    intent.putExtra("start_commond", "commond_new_mount")
                    intent.putExtra("mount_dir", path)
                    intent.putExtra("silent", true)
                    context.startService(intent)
                }
            }
        }
        // This is reached even when neither source yielded any path.
        onResult(true)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The call never asks for permission on attach. If access is missing, the callback does
        // not run and nothing is recorded.
        ensureStorageAccess(false){ granted -> AppLogService.instance.permissionInfo.record(20, granted)}
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        fileManager.apply {
            handler?.removeMessages(1)
            // The service is unbound and the receiver unregistered only when fileManager holds a
            // context, which it gets when the service is bound.
            (if (serviceBound) context else null)?.apply {
                unbindService(serviceConnection)
                unregisterReceiver(sdReceiver)
            }
        }
        // Resetting the flag lets the next attach or click bind and register again.
        serviceBound = false
    }

    companion object {
        private const val DEFAULT_FLAG = 0
    }

}
