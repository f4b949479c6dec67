package android.media;

import android.annotation.NonNull;
import android.annotation.Nullable;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * MediaCodec 桩类
 * <p>
 * 仅用于编译，类加载时抛出 NoClassDefFoundError。
 */
public final class MediaCodec {
    static {
        // The if (true) wrapper lets the throw compile, since javac rejects a static initializer
        // that cannot complete normally.
        if (true) {
            throw new NoClassDefFoundError();
        }
    }

    @NonNull
    public static native MediaCodec createDecoderByType(@NonNull String type) throws IOException;

    public native void configure(@Nullable MediaFormat format, @Nullable Surface surface, @Nullable MediaCrypto crypto, int flags);

    public native void start();

    public native void stop();

    public native void flush();

    public native void release();

    public native int dequeueInputBuffer(long timeoutUs);

    @Deprecated
    @NonNull
    public native ByteBuffer[] getInputBuffers();

    public native void queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) throws MediaCodec.CryptoException;

    public native int dequeueOutputBuffer(@NonNull BufferInfo info, long timeoutUs);

    public native void releaseOutputBuffer(int index, boolean render);

    @NonNull
    public native MediaFormat getOutputFormat();

    public static final class BufferInfo {
    }

    public static final class CryptoException extends RuntimeException {
    }
}
