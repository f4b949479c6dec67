package file.scan;

import java.io.File;

/**
 * 文件扫描的回调
 */
public interface FileScanCallback {
    /**
     * 扫描开始的回调
     */
    void onStart();

    /**
     * 扫描过程中回调当前进度
     *
     * @param value 进度
     */
    void onProgress(float value, long currentTime);

    /**
     * 是否可以接收当前文件
     *
     * @param file 此次传递的文件
     * @return 返回true表示接收该文件
     */
    boolean accept(File file);

    /**
     * 出错的回调
     *
     * @param error 出错的原因
     */
    void onError(Throwable error);
}
