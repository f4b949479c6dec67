/*
 * Supplies protobuf converters to the rest client: only plain Class types that extend MessageLite
 * get a converter, and anything else yields null. Response converters need a Parser found on the
 * message class by reflection, while request converters just serialize the message.
 */
package net.alrotra;


import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import net.http.RawResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import callback.ErrorConverter;
import callback.RestClient;

/**
 * 这个类用来处理 protobuf 的数据转换
 *
 */
public final class ProtobufConverterFactory extends ErrorConverter.Factory {

    @Nullable
    public final ExtensionRegistryLite extensionRegistry;

    public ProtobufConverterFactory() {
        // The only constructor leaves this null, so response converters parse without extensions.
        this.extensionRegistry = null;
    }

    @Nullable
    @Override
    public ErrorConverter<RawResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, RestClient retrofit) {
        if (!(type instanceof Class)) {
            return null;
        }
        if (!MessageLite.class.isAssignableFrom((Class) type)) {
            return null;
        }
        Class<MessageLite> c = (Class<MessageLite>) type;
        Parser<MessageLite> parser;
        try {
            // Tries the static parser() method first, invoked with a null receiver; an exception
            // thrown inside it is rethrown unchecked with its cause rather than falling back.
            Method m = c.getDeclaredMethod("parser");
            parser = (Parser<MessageLite>) m.invoke(null);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (NoSuchMethodException | IllegalAccessException e) {
            // 没有可用的 parser() 方法时改用 PARSER 字段
            try {
                // Fallback when parser() is absent or inaccessible; if the static PARSER field is
                // also unavailable, an IllegalArgumentException naming the class is thrown.
                Field f = c.getDeclaredField("PARSER");
                parser = (Parser<MessageLite>) f.get(null);
            } catch (NoSuchFieldException | IllegalAccessException e2) {
                throw new IllegalArgumentException(
                        new StringBuilder("Found a protobuf message but ")
                                .append(c.getName())
                                .append(" had no parser() method or PARSER field.").toString(),
                        e2);
            }
        }
        return new ProtobufResponseBodyConverter<>(parser, extensionRegistry);
    }

    @Nullable
    @Override
    public ErrorConverter requestBodyConverter(Type type) {
        // Same type test as for responses; the request converter needs no parser because messages
        // serialize themselves.
        if (!(type instanceof Class)) {
            return null;
        }
        if (!MessageLite.class.isAssignableFrom((Class) type)) {
            return null;
        }
        return new ProtobufRequestBodyConverter<>();
    }
}
