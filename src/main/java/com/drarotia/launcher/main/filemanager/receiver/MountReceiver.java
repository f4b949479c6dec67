/*
 * Turns system media mount and removal broadcasts into start commands for the file manager
 * service, along with the affected mount path. Intents with no data URI path are ignored.
 */
package com.drarotia.launcher.main.filemanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.drarotia.launcher.main.filemanager.service.FileManagerService;

public class MountReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String mountPoint = null;
        Uri uri = intent.getData();

        if (uri != null) {
            mountPoint = uri.getPath();
        }

        // The mount point is the path part of the intent's data URI. Without one there is nothing
        // to pass on.
        if (mountPoint == null || uri == null) {
            return;
        }
        // A mount sends command commond_new_mount. Removal, bad removal, unmount and eject all
        // share commond_remove_mount, and any other action does nothing.
        if (Intent.ACTION_MEDIA_MOUNTED.equals(action)) {
            LogUtils.v("size", "onReceive: " + action + " mountPoint: " + mountPoint);
            // The command travels in the start_commond extra and the path in mount_dir. Both
            // branches build the same intent except for the command value.
            Intent i = new Intent(context.getApplicationContext(), FileManagerService.class);
            i.putExtra("start_commond", "commond_new_mount");
            i.putExtra("mount_dir", mountPoint);
            context.getApplicationContext().startService(i);

        } else if (Intent.ACTION_MEDIA_REMOVED.equals(action)
                || Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)
                || Intent.ACTION_MEDIA_UNMOUNTED.equals(action)
                || Intent.ACTION_MEDIA_EJECT.equals(action)) {
            LogUtils.v("size", "onReceive: " + action + " mountPoint: " + mountPoint);
            Intent i = new Intent(context.getApplicationContext(), FileManagerService.class);
            i.putExtra("start_commond", "commond_remove_mount");
            i.putExtra("mount_dir", mountPoint);
            context.getApplicationContext().startService(i);
        }

    }

}
