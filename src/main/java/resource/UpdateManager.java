package resource;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.TreeMap;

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

    private UpdateManager(UpdateManagerBuilder builder) {
        mContext = builder.context;
        mUpdateUrl = builder.updateUrl;
        mIsWifiOnly = AppContextHolder.INSTANCE.config().isWifiOnly();
        mIsUseGet = AppContextHolder.INSTANCE.config().isUseGet();
        mHttpService = AppContextHolder.INSTANCE.config().getHttpService();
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

    public static class UpdateManagerBuilder {
        final Context context;
        String updateUrl;

        public UpdateManagerBuilder(@NonNull Context context) {
            this.context = context;
        }

        public UpdateManagerBuilder setUpdateUrl(@NonNull String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public UpdateManager build() {
            return new UpdateManager(this);
        }
    }
}
