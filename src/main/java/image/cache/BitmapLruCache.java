/*
 * LruCache of bitmaps whose entries are measured in bytes, so maxSize is a byte budget.
 */
package image.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 实现Bitmap的lru缓存
 */
public final class BitmapLruCache extends LruCache<String, Bitmap> {

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(String key, Bitmap value) {
        return value.getRowBytes() * value.getHeight();
    }
}
