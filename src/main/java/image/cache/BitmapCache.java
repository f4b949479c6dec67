package image.cache;

import android.graphics.Bitmap;

/**
 * 图片缓存抽象
 */
public interface BitmapCache {

    /**
     * 缓存图片
     *
     * @param url    写入缓存的key
     * @param bitmap 缓存的图片
     */
    void put(String url, Bitmap bitmap);

    /**
     * 根据url读取缓存图片
     *
     * @param url 要读取的key
     * @return 找到则返回图片，否则返回null
     */
    Bitmap get(String url);
}
