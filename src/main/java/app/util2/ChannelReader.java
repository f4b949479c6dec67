/*
 * Finds the installed APK's path, reads channel JSON from that file through
 * AppUtils2.readChannelJson, and flattens the JSON object into a string map. The "channel" entry
 * becomes the result and the remaining keys go into a ChannelInfo. No application info, an empty
 * path, no JSON text or a JSONException each end in a null return rather than an exception.
 */
package app.util2;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.channel.ChannelInfo;
import app.theme3.AppUtils2;

import com.drarotia.launcher.App;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChannelReader {

    /**
     * Reads the channel name stored in the installed APK, or null if there is none.
     */
    @Nullable
    public static String getChannel(@NonNull App app) {
        String apkPath = null;
        // Any error while getting the application info is swallowed, which leaves apkPath null so
        // the method returns null.
        try {
            ApplicationInfo appInfo = app.getApplicationInfo();
            if (appInfo != null) {
                apkPath = appInfo.sourceDir;
            }
        } catch (Throwable ignore) {
        }
        ChannelInfo channelInfo = null;
        if (!TextUtils.isEmpty(apkPath)) {
            File file = new File(apkPath);
            HashMap<String, String> map;
            try {
                String json = AppUtils2.readChannelJson(file);
                if (json != null) {
                    JSONObject object = new JSONObject(json);
                    Iterator<String> iterator = object.keys();
                    map = new HashMap<>();
                    while (iterator.hasNext()) {
                        String key = iterator.next().toString();
                        map.put(key, object.getString(key));
                    }
                } else {
                    map = null;
                }
            } catch (JSONException e) {
                e.printStackTrace();
                map = null;
            }
            if (map != null) {
                String channel = map.get("channel");
                // Removing "channel" leaves only the extra keys in the map given to ChannelInfo;
                // JSON without that key yields a null channel and so a null result.
                map.remove("channel");
                channelInfo = new ChannelInfo(channel, map);
            }
        }
        return channelInfo != null ? (String) channelInfo.channel : null;
    }
}
