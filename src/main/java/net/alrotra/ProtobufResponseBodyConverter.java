/*
 * Decodes a raw response body stream into a protobuf message using the parser supplied by the
 * factory, with an extension registry when one is given.
 */
package net.alrotra;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import net.http.RawResponseBody;

import javax.annotation.Nullable;

import callback.ErrorConverter;

/**
 * 用于将返回的 ResponseBody 转换为 protobuf 的实例类型
 *
 */
public final class ProtobufResponseBodyConverter<T extends MessageLite>
        implements ErrorConverter<RawResponseBody, T> {
    public final Parser<T> parser;
    @Nullable public final ExtensionRegistryLite extensionRegistry;

    public ProtobufResponseBodyConverter(
            Parser<T> parser, @Nullable ExtensionRegistryLite extensionRegistry) {
        this.parser = parser;
        this.extensionRegistry = extensionRegistry;
    }

    @Override
    public T convert(RawResponseBody value) {
        try {
            // Picks the parseFrom overload by whether a registry was supplied.
            T result =
                    extensionRegistry == null
                            ? parser.parseFrom(value.byteStream())
                            : parser.parseFrom(value.byteStream(), extensionRegistry);
            return result;
        } catch (InvalidProtocolBufferException e) {
            // Malformed bytes surface as an unchecked RuntimeException wrapping the protobuf
            // error.
            throw new RuntimeException(e);
        } finally {
            // Runs on success and failure alike, so the body is always closed and cannot be read
            // again after convert.
            value.close();
        }
    }
}
