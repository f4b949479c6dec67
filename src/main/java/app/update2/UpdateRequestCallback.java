/*
 * Extends the update library's HTTP service with methods to check for updates through either a
 * parser-based or an error-reporting callback, to download an APK into a given directory and file
 * name, and to cancel by a marker string.
 */
package app.update2;

import androidx.annotation.NonNull;

import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.util.TreeMap;

import app.update2.callback.ErrorCallback;
import app.update2.callback.UpdateCallback;

public interface UpdateRequestCallback extends IUpdateHttpService {

    void requestUpdateWithParser(@NonNull String url, @NonNull TreeMap params, @NonNull UpdateCallback callback);

    void requestUpdateWithCallback(@NonNull String url, @NonNull TreeMap params, @NonNull ErrorCallback updateResultCallback);

    void downloadApk(@NonNull String url, @NonNull String downloadDir, @NonNull String downloadFileName, @NonNull IUpdateHttpService.DownloadCallback listener);

    void cancelUpdate(@NonNull String marker);


    interface UpdateMarker{
    }

    /**
     * Reports a check outcome as either the raw response text or a Throwable.
     */
    interface UpdateResultCallback{
        void onSuccess(String response);

        void onError(Throwable error);
    }
}
