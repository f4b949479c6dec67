/*
 * BitmapCache backed by a BitmapLruCache sized to a quarter of the app's memory class in bytes;
 * put and get forward straight to it.
 */
package image.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * 内存缓存
 */
public final class MemoryBitmapCache implements BitmapCache {

    public BitmapLruCache cache;
    /**
     * 缓存大小
     */
    public int maxSize;

    public MemoryBitmapCache(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int memoryClass = am.getMemoryClass();
        // A reported memory class of zero falls back to 12 MB.
        if (memoryClass == 0) {
            memoryClass = 12;
        }
        //应用内存等级的25%
        long memory = memoryClass * 25 * 1024L * 1024L;
        // Example: a memory class of 256 gives 256 * 25 * 1048576 / 100 = 67108864 bytes (64 MB).
        maxSize = (int) (memory / 100);
        if (maxSize <= 0) {
            maxSize = 1024 * 1024 * 4;
        }
        if (cache != null) {
            cache.evictAll();
        }
        cache = new BitmapLruCache(maxSize);
    }

    @Override
    public void put(String uri, Bitmap bitmap) {
        cache.put(uri, bitmap);
    }

    @Override
    public Bitmap get(String uri) {
        return cache.get(uri);
    }
}
