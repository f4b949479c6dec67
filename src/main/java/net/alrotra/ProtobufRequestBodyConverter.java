/*
 * Serializes any protobuf message to its byte form and wraps it as request content labelled
 * application/x-protobuf.
 */
package net.alrotra;

import com.google.protobuf.MessageLite;

import net.http.ContentType;
import net.http.RequestContent;

import callback.ErrorConverter;

/**
 * 将 protobuf 消息转换为请求体
 */
public final class ProtobufRequestBodyConverter<T extends MessageLite>
        implements ErrorConverter<T, RequestContent> {
    /**
     * Parsed once and shared by every conversion.
     */
    public static final ContentType MEDIA_TYPE = ContentType.parse("application/x-protobuf");

    @Override
    public RequestContent convert(T value) {
        byte[] bytes = value.toByteArray();
        return RequestContent.create(MEDIA_TYPE, bytes);
    }
}
