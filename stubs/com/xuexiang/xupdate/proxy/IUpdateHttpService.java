/*
 * Stand-in for com.xuexiang.xupdate.proxy.IUpdateHttpService (XUpdate, not on Maven Central): the
 * network side of an update, with the callbacks of a check and of an APK download.
 */
package com.xuexiang.xupdate.proxy;

import java.io.File;

public interface IUpdateHttpService {
    interface Callback {
        void onSuccess(String result);

        void onError(Throwable throwable);
    }

    interface DownloadCallback {
        void onStart();

        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
