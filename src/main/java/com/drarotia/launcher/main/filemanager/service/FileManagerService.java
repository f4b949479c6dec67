/*
 * Android service that keeps track of removable storage mounts and passes mount and unmount
 * commands on to MountManager. onCreate builds the MountManager and registers a MountReceiver for
 * media broadcasts that carry file URIs. onStartCommand reads a command, a directory and a silent
 * flag from the intent, and ignores the built-in external storage path. For the rest it calls
 * updateMountState to drop repeated unmounts, then either calls handleNewMount or flags the
 * directory on MountManager and schedules handler messages. onDestroy unregisters the receiver
 * that onCreate registered.
 */
package com.drarotia.launcher.main.filemanager.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.main.filemanager.receiver.MountReceiver;

import app.common.MountManager;

import java.util.HashMap;

public class FileManagerService extends Service {
    /**
     * Resolved once, when the class loads, and compared against each incoming mount_dir so that
     * the built-in storage is never treated as a mount or unmount.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();
    public FileManagerBinder binder = new FileManagerBinder();
    public MountReceiver mountReceiver;
    public MountManager mountManager;
    /**
     * Last known state for each directory path, true for mounted and false for removed; only
     * updateMountState writes to it.
     */
    public HashMap<String, Boolean> mountStates;

    public FileManagerService() {
        this.mountStates = new HashMap<>();
    }

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        this.mountManager = new MountManager(this);
        this.mountReceiver = new MountReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // Priority only matters for ordered broadcasts, where higher values are delivered first.
        intentFilter.setPriority(1000);
        intentFilter.addAction("android.intent.action.MEDIA_MOUNTED");
        intentFilter.addAction("android.intent.action.MEDIA_UNMOUNTED");
        intentFilter.addAction("android.intent.action.MEDIA_EJECT");
        intentFilter.addAction("android.intent.action.MEDIA_BAD_REMOVAL");
        intentFilter.addAction("android.intent.action.MEDIA_REMOVED");
        // Intents that carry a URI only match filters that list its scheme, so without this line
        // the media broadcasts would not reach the receiver.
        intentFilter.addDataScheme("file");
        registerReceiver(this.mountReceiver, intentFilter);
    }

    @Override // android.app.Service
    public final int onStartCommand(Intent intent, int i, int i2) {
        // Every exit path returns this default value, so command handling never changes the
        // restart behaviour.
        int onStartCommand = super.onStartCommand(intent, i, i2);
        try {
            if (intent != null) {
                // Extra keys and command strings must match exactly as spelled here, or the intent
                // falls through with no action.
                String stringExtra = intent.getStringExtra("start_commond");
                String stringExtra2 = intent.getStringExtra("mount_dir");
                boolean booleanExtra = intent.getBooleanExtra("silent", false);
                // The constant is the receiver of equals, so a missing mount_dir (null) does not
                // throw and continues to the command checks.
                if (externalStorageDir.equals(stringExtra2)) {
                    return onStartCommand;
                }
                if ("commond_new_mount".equals(stringExtra)) {
                    if (this.mountManager != null) {
                        LogUtils.v("size", stringExtra + " + " + stringExtra2);
                        // For a mount, updateMountState always returns true when the path is
                        // non-empty, so every new-mount command for a real path reaches
                        // handleNewMount.
                        if (updateMountState(stringExtra2, true)) {
                            this.mountManager.handleNewMount(stringExtra2, booleanExtra);
                        }
                    }
                } else if ("commond_remove_mount".equals(stringExtra)) {
                    if (this.mountManager != null) {
                        LogUtils.v("size", stringExtra + " + " + stringExtra2);
                        // A second unmount for a path already recorded as false returns false
                        // here, so duplicate removal commands do nothing.
                        if (updateMountState(stringExtra2, false)) {
                            MountManager mountManager = this.mountManager;
                            mountManager.getClass();
                            try {
                                // removingDir and isRemoving are set before the messages are
                                // queued, so the handler already sees them when it runs.
                                mountManager.removingDir = stringExtra2;
                                mountManager.isRemoving = true;
                                // Clearing pending messages before sending them again collapses a
                                // burst of removals into one delayed run; message 4 fires at 100
                                // ms and runs before message 5 at 150 ms.
                                mountManager.handler.removeMessages(5);
                                mountManager.handler.sendEmptyMessageDelayed(5, 150L);
                                mountManager.handler.removeMessages(4);
                                mountManager.handler.sendEmptyMessageDelayed(4, 100L);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                return onStartCommand;
            }
            return onStartCommand;
        } catch (Exception e2) {
            e2.printStackTrace();
            return onStartCommand;
        }
    }

    /**
     * Records the mount state of a directory. Returns true when the state changed
     * (or is new) and the caller should act on it.
     */
    public final boolean updateMountState(String dir, boolean isMount) {
        try {
            // A null or empty path is never recorded and is never acted on.
            if (TextUtils.isEmpty(dir)) {
                return false;
            }
            if (this.mountStates == null) {
                this.mountStates = new HashMap<>();
            }
            // A mount always counts as a change, even when the path is already recorded as
            // mounted.
            if (isMount) {
                this.mountStates.put(dir, true);
                return true;
            }
            // Worked trace for "/mnt/usb": first unmount with no entry gives true, a repeat
            // unmount gives false, then mount gives true and the next unmount gives true again.
            Boolean currentMount = this.mountStates.get(dir);
            if (currentMount == null) {
                this.mountStates.put(dir, false);
                return true;
            } else if (currentMount) {
                this.mountStates.put(dir, false);
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // On an unexpected failure the caller still acts, because acting twice is preferred
            // over missing a change.
            return true;
        }
    }

    @Override // android.app.Service
    public final IBinder onBind(Intent intent) {
        // The binder is created once with the service, so every client that binds receives the
        // same instance.
        FileManagerBinder fileManagerBinder = this.binder;
        fileManagerBinder.getClass();
        return fileManagerBinder;
    }

    @Override // android.app.Service
    public final void onDestroy() {
        MountManager mountManager = this.mountManager;
        if (mountManager != null) {
            mountManager.getClass();
        }
        if (this.mountReceiver != null) {
            // The receiver registered in onCreate is released here, before the base class tears
            // the service down.
            unregisterReceiver(this.mountReceiver);
        }
        super.onDestroy();
    }
}
