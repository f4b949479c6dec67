/*
 * BitmapCache that holds each bitmap through a SoftReference in a HashMap, so the garbage
 * collector may reclaim bitmaps under memory pressure. get returns null both for an unknown key
 * and for a cleared reference. Map entries themselves are never removed.
 */
package image.cache;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

/**
 * 软引用缓存
 */
public final class SoftBitmapCache implements BitmapCache {
    public HashMap cache = new HashMap();

    public SoftBitmapCache() {
    }

    @Override
    public void put(String url, Bitmap bitmap) {
        cache.put(url, new SoftReference<>(bitmap));
    }

    @Override
    public Bitmap get(String url) {
        SoftReference ref = (SoftReference) cache.get(url);
        if (ref == null) {
            return null;
        }
        return (Bitmap) ref.get();
    }
}
