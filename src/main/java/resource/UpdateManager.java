package resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.TreeMap;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;

import file.scan.FileScanCallback;

import app.update.listener.UpdateCallback;

import app.update2.ImageLoader;
import app.update2.UpdateRequestCallback;
import proxy.UpdateProxy;

/**
 * One update check: its URL and parameters, with the Wi-Fi, GET and HTTP service settings taken
 * from AppContextHolder.config() when it is built.
 */
public class UpdateManager implements UpdateProxy {
    private final Context mContext;
    private final String mUpdateUrl;
    private final TreeMap<String, Object> mParams = new TreeMap<>();
    private final boolean mIsWifiOnly;
    private final boolean mIsUseGet;
    private final UpdateRequestCallback mHttpService;
    private ImageLoader mImageLoader;
    private final UpdateCallback mOnUpdateFailureListener;
    private UpdateEntity mUpdateEntity;

    private UpdateManager(UpdateManagerBuilder builder) {
        mContext = builder.context;
        mUpdateUrl = builder.updateUrl;
        mIsWifiOnly = AppContextHolder.INSTANCE.config().isWifiOnly();
        mIsUseGet = AppContextHolder.INSTANCE.config().isUseGet();
        mHttpService = AppContextHolder.INSTANCE.config().getHttpService();
        mOnUpdateFailureListener = builder.onUpdateFailureListener;
    }

    public Context getContext() {
        return mContext;
    }

    public String getUpdateUrl() {
        return mUpdateUrl;
    }

    public TreeMap<String, Object> getParams() {
        return mParams;
    }

    public boolean isWifiOnly() {
        return mIsWifiOnly;
    }

    public boolean isUseGet() {
        return mIsUseGet;
    }

    public UpdateRequestCallback getHttpService() {
        return mHttpService;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    /** Whether the update installs without asking, as the global configuration says. */
    public boolean isAutoMode() {
        return AppContextHolder.INSTANCE.config().isAutoMode();
    }

    /** The folder downloaded APKs go to: "xupdate" in the app's external cache, else its cache. */
    public String getApkCacheDir() {
        File cacheDir = mContext.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = mContext.getCacheDir();
        }
        return new File(cacheDir, "xupdate").getPath();
    }

    /** The update this manager works on, set when an entity is processed directly. */
    public UpdateEntity getUpdateEntity() {
        return mUpdateEntity;
    }

    public void setUpdateEntity(UpdateEntity updateEntity) {
        mUpdateEntity = updateEntity;
    }

    /**
     * Reports a failure of this update: to the listener given to the builder when there is one,
     * otherwise through the global reporting of UpdateUtils.
     */
    public void onUpdateError(int code) {
        if (mOnUpdateFailureListener != null) {
            mOnUpdateFailureListener.onError(new UpdateError(code));
        } else {
            UpdateUtils.INSTANCE.reportError(code);
        }
    }

    /**
     * Downloads the entity's APK with the HTTP service into its cache folder (the manager's when it
     * has none). The events go to the global download listener when it also takes file events; when
     * that listener accepts the finished file, or there is none, the APK is installed once its MD5
     * (when given) matches.
     */
    public void startDownload(@NonNull UpdateEntity entity) {
        Object global = AppContextHolder.INSTANCE.config().getDownloadListener();
        final FileScanCallback listener = global instanceof FileScanCallback ? (FileScanCallback) global : null;
        String url = entity.getDownloadUrl();
        String name = url.substring(url.lastIndexOf('/') + 1);
        if (name.contains("?")) name = name.substring(0, name.indexOf('?'));
        if (!name.endsWith(".apk")) name = name + ".apk";
        String dir = entity.getApkCacheDir() != null ? entity.getApkCacheDir() : getApkCacheDir();
        IUpdateHttpService.DownloadCallback callback = new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (listener != null) listener.onStart();
            }

            @Override
            public void onProgress(float progress, long total) {
                if (listener != null) listener.onProgress(progress, total);
            }

            @Override
            public void onSuccess(File file) {
                if (listener != null && !listener.accept(file)) return;
                String md5 = entity.getMd5();
                if (md5 != null && !md5.isEmpty() && !md5.equalsIgnoreCase(FileUtils.getFileMD5ToString(file))) {
                    onUpdateError(4000);
                    return;
                }
                AppUtils.installApp(file);
            }

            @Override
            public void onError(Throwable throwable) {
                if (listener != null) {
                    listener.onError(throwable);
                } else {
                    onUpdateError(4000);
                }
            }
        };
        mHttpService.downloadApk(url, dir, name, callback);
    }

    public static class UpdateManagerBuilder {
        final Context context;
        String updateUrl;
        UpdateCallback onUpdateFailureListener;

        public UpdateManagerBuilder(@NonNull Context context) {
            this.context = context;
        }

        public UpdateManagerBuilder setUpdateUrl(@NonNull String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /** Failures of this update go to the given listener instead of the global one. */
        public UpdateManagerBuilder setOnUpdateFailureListener(UpdateCallback listener) {
            this.onUpdateFailureListener = listener;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
