package com.sf.base;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Descriptors.OneofDescriptor;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PluginCenter {
    public static final Descriptors.Descriptor internal_static_base_PluginItem_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_base_PluginItem_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_base_PluginList_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_base_PluginList_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_base_PluginPackageList_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_base_PluginPackageList_fieldAccessorTable;
    public static Descriptors.FileDescriptor descriptor;

    public interface PluginItemOrBuilder extends MessageOrBuilder {
        String getDownloadUrl();

        ByteString getDownloadUrlBytes();

        String getIcon();

        ByteString getIconBytes();

        String getName();

        ByteString getNameBytes();

        String getPackageName();

        ByteString getPackageNameBytes();
    }

    public static final class PluginItem extends GeneratedMessageV3 implements PluginItemOrBuilder {
        public static final int DOWNLOAD_URL_FIELD_NUMBER = 4;
        public static final int ICON_FIELD_NUMBER = 3;
        public static final int NAME_FIELD_NUMBER = 1;
        public static final int PACKAGE_NAME_FIELD_NUMBER = 2;
        private static final PluginItem DEFAULT_INSTANCE = new PluginItem();
        private static final Parser<PluginItem> PARSER = new PluginItemParser();
        private static final long serialVersionUID = 0;
        private volatile Object downloadUrl_ = "";
        private volatile Object icon_ = "";
        private byte memoizedIsInitialized;
        private volatile Object name_ = "";
        private volatile Object packageName_ = "";

        static class PluginItemParser extends AbstractParser<PluginItem> {
            PluginItemParser() {
            }

            @Override // com.google.protobuf.Parser
            public PluginItem parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions)
                    throws InvalidProtocolBufferException {
                Builder builder = PluginItem.newBuilder();
                try {
                    builder.mergeFrom(input, extensions);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        }

        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements PluginItemOrBuilder {
            private int bitField0_;
            private Object downloadUrl_;
            private Object icon_;
            private Object name_;
            private Object packageName_;

            public static final Descriptor getDescriptor() {
                return PluginCenter.internal_static_base_PluginItem_descriptor;
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.name_ = "";
                this.packageName_ = "";
                this.icon_ = "";
                this.downloadUrl_ = "";
            }

            private Builder() {
                this.name_ = "";
                this.packageName_ = "";
                this.icon_ = "";
                this.downloadUrl_ = "";
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PluginCenter.internal_static_base_PluginItem_fieldAccessorTable.ensureFieldAccessorsInitialized(PluginItem.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.name_ = "";
                this.packageName_ = "";
                this.icon_ = "";
                this.downloadUrl_ = "";
                return this;
            }

            public Descriptor getDescriptorForType() {
                return PluginCenter.internal_static_base_PluginItem_descriptor;
            }

            public PluginItem getDefaultInstanceForType() {
                return PluginItem.getDefaultInstance();
            }

            public PluginItem build() {
                PluginItem result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public PluginItem buildPartial() {
                PluginItem result = new PluginItem(this);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartial0(PluginItem result) {
                int from_bitField0_ = this.bitField0_;
                if ((from_bitField0_ & 1) != 0) {
                    result.name_ = this.name_;
                }
                if ((from_bitField0_ & 2) != 0) {
                    result.packageName_ = this.packageName_;
                }
                if ((from_bitField0_ & 4) != 0) {
                    result.icon_ = this.icon_;
                }
                if ((from_bitField0_ & 8) != 0) {
                    result.downloadUrl_ = this.downloadUrl_;
                }
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PluginItem) {
                    return mergeFrom((PluginItem) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PluginItem other) {
                if (other == PluginItem.getDefaultInstance()) {
                    return this;
                }
                if (!other.getName().isEmpty()) {
                    this.name_ = other.name_;
                    this.bitField0_ |= 1;
                    onChanged();
                }
                if (!other.getPackageName().isEmpty()) {
                    this.packageName_ = other.packageName_;
                    this.bitField0_ |= 2;
                    onChanged();
                }
                if (!other.getIcon().isEmpty()) {
                    this.icon_ = other.icon_;
                    this.bitField0_ |= 4;
                    onChanged();
                }
                if (!other.getDownloadUrl().isEmpty()) {
                    this.downloadUrl_ = other.downloadUrl_;
                    this.bitField0_ |= 8;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.name_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 1;
                        } else if (tag == 18) {
                            this.packageName_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 2;
                        } else if (tag == 26) {
                            this.icon_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 4;
                        } else if (tag == 34) {
                            this.downloadUrl_ = input.readStringRequireUtf8();
                            this.bitField0_ |= 8;
                        } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            public String getName() {
                Object ref = this.name_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.name_ = s;
                return s;
            }

            public ByteString getNameBytes() {
                Object ref = this.name_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.name_ = b;
                return b;
            }

            public Builder setName(String value) {
                if (value != null) {
                    this.name_ = value;
                    this.bitField0_ |= 1;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearName() {
                this.name_ = PluginItem.getDefaultInstance().getName();
                this.bitField0_ &= -2;
                onChanged();
                return this;
            }

            public Builder setNameBytes(ByteString value) {
                if (value != null) {
                    PluginItem.checkByteStringIsUtf8(value);
                    this.name_ = value;
                    this.bitField0_ |= 1;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getPackageName() {
                Object ref = this.packageName_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.packageName_ = s;
                return s;
            }

            public ByteString getPackageNameBytes() {
                Object ref = this.packageName_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.packageName_ = b;
                return b;
            }

            public Builder setPackageName(String value) {
                if (value != null) {
                    this.packageName_ = value;
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearPackageName() {
                this.packageName_ = PluginItem.getDefaultInstance().getPackageName();
                this.bitField0_ &= -3;
                onChanged();
                return this;
            }

            public Builder setPackageNameBytes(ByteString value) {
                if (value != null) {
                    PluginItem.checkByteStringIsUtf8(value);
                    this.packageName_ = value;
                    this.bitField0_ |= 2;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getIcon() {
                Object ref = this.icon_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.icon_ = s;
                return s;
            }

            public ByteString getIconBytes() {
                Object ref = this.icon_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.icon_ = b;
                return b;
            }

            public Builder setIcon(String value) {
                if (value != null) {
                    this.icon_ = value;
                    this.bitField0_ |= 4;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearIcon() {
                this.icon_ = PluginItem.getDefaultInstance().getIcon();
                this.bitField0_ &= -5;
                onChanged();
                return this;
            }

            public Builder setIconBytes(ByteString value) {
                if (value != null) {
                    PluginItem.checkByteStringIsUtf8(value);
                    this.icon_ = value;
                    this.bitField0_ |= 4;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public String getDownloadUrl() {
                Object ref = this.downloadUrl_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.downloadUrl_ = s;
                return s;
            }

            public ByteString getDownloadUrlBytes() {
                Object ref = this.downloadUrl_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.downloadUrl_ = b;
                return b;
            }

            public Builder setDownloadUrl(String value) {
                if (value != null) {
                    this.downloadUrl_ = value;
                    this.bitField0_ |= 8;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearDownloadUrl() {
                this.downloadUrl_ = PluginItem.getDefaultInstance().getDownloadUrl();
                this.bitField0_ &= -9;
                onChanged();
                return this;
            }

            public Builder setDownloadUrlBytes(ByteString value) {
                if (value != null) {
                    PluginItem.checkByteStringIsUtf8(value);
                    this.downloadUrl_ = value;
                    this.bitField0_ |= 8;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static final Descriptor getDescriptor() {
            return PluginCenter.internal_static_base_PluginItem_descriptor;
        }

        public static PluginItem parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (PluginItem) PARSER.parseFrom(data);
        }

        public static PluginItem parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PluginItem) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PluginItem parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (PluginItem) PARSER.parseFrom(data);
        }

        public static PluginItem parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PluginItem) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PluginItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (PluginItem) PARSER.parseFrom(data);
        }

        public static PluginItem parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (PluginItem) PARSER.parseFrom(data, extensionRegistry);
        }

        public static PluginItem parseFrom(InputStream input) throws IOException {
            return (PluginItem) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PluginItem parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PluginItem) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PluginItem parseDelimitedFrom(InputStream input) throws IOException {
            return (PluginItem) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PluginItem parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PluginItem) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PluginItem parseFrom(CodedInputStream input) throws IOException {
            return (PluginItem) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PluginItem parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PluginItem) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PluginItem prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PluginItem();
        }

        public static PluginItem getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PluginItem> parser() {
            return PARSER;
        }

        public Parser<PluginItem> getParserForType() {
            return PARSER;
        }

        public PluginItem getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PluginCenter.internal_static_base_PluginItem_fieldAccessorTable.ensureFieldAccessorsInitialized(PluginItem.class, Builder.class);
        }

        private PluginItem(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private PluginItem() {
            this.memoizedIsInitialized = (byte) -1;
            this.name_ = "";
            this.packageName_ = "";
            this.icon_ = "";
            this.downloadUrl_ = "";
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public String getName() {
            Object ref = this.name_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.name_ = s;
            return s;
        }

        public ByteString getNameBytes() {
            Object ref = this.name_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.name_ = b;
            return b;
        }

        public String getPackageName() {
            Object ref = this.packageName_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.packageName_ = s;
            return s;
        }

        public ByteString getPackageNameBytes() {
            Object ref = this.packageName_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.packageName_ = b;
            return b;
        }

        public String getIcon() {
            Object ref = this.icon_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.icon_ = s;
            return s;
        }

        public ByteString getIconBytes() {
            Object ref = this.icon_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.icon_ = b;
            return b;
        }

        public String getDownloadUrl() {
            Object ref = this.downloadUrl_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.downloadUrl_ = s;
            return s;
        }

        public ByteString getDownloadUrlBytes() {
            Object ref = this.downloadUrl_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.downloadUrl_ = b;
            return b;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
                GeneratedMessageV3.writeString(output, 1, this.name_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.packageName_)) {
                GeneratedMessageV3.writeString(output, 2, this.packageName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.icon_)) {
                GeneratedMessageV3.writeString(output, 3, this.icon_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.downloadUrl_)) {
                GeneratedMessageV3.writeString(output, 4, this.downloadUrl_);
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!GeneratedMessageV3.isStringEmpty(this.name_)) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.name_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.packageName_)) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.packageName_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.icon_)) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.icon_);
            }
            if (!GeneratedMessageV3.isStringEmpty(this.downloadUrl_)) {
                size2 += GeneratedMessageV3.computeStringSize(4, this.downloadUrl_);
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PluginItem)) {
                return super.equals(obj);
            }
            PluginItem other = (PluginItem) obj;
            if (!getName().equals(other.getName()) || !getPackageName().equals(other.getPackageName()) || !getIcon().equals(other.getIcon()) || !getDownloadUrl().equals(other.getDownloadUrl()) || !getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            hash = (((hash * 37) + 1) * 53) + getName().hashCode();
            hash = (((hash * 37) + 2) * 53) + getPackageName().hashCode();
            hash = (((hash * 37) + 3) * 53) + getIcon().hashCode();
            hash = (((hash * 37) + 4) * 53) + getDownloadUrl().hashCode();
            hash = (hash * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public interface PluginListOrBuilder extends MessageOrBuilder {
        PluginItem getPlugins(int i);

        int getPluginsCount();

        List<PluginItem> getPluginsList();

        PluginItemOrBuilder getPluginsOrBuilder(int i);

        List<? extends PluginItemOrBuilder> getPluginsOrBuilderList();
    }

    public static final class PluginList extends GeneratedMessageV3 implements PluginListOrBuilder {
        public static final int PLUGINS_FIELD_NUMBER = 1;
        private static final PluginList DEFAULT_INSTANCE = new PluginList();
        private static final Parser<PluginList> PARSER = new PluginListParser();
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private List<PluginItem> plugins_;

        static class PluginListParser extends AbstractParser<PluginList> {
            PluginListParser() {
            }

            @Override // com.google.protobuf.Parser
            public PluginList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions)
                    throws InvalidProtocolBufferException {
                Builder builder = PluginList.newBuilder();
                try {
                    builder.mergeFrom(input, extensions);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        }

        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements PluginListOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder_;
            private List<PluginItem> plugins_;

            public static final Descriptor getDescriptor() {
                return PluginCenter.internal_static_base_PluginList_descriptor;
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.plugins_ = Collections.emptyList();
            }

            private Builder() {
                this.plugins_ = Collections.emptyList();
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PluginCenter.internal_static_base_PluginList_fieldAccessorTable.ensureFieldAccessorsInitialized(PluginList.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    this.plugins_ = Collections.emptyList();
                } else {
                    this.plugins_ = null;
                    pluginsBuilder.clear();
                }
                this.bitField0_ &= -2;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return PluginCenter.internal_static_base_PluginList_descriptor;
            }

            public PluginList getDefaultInstanceForType() {
                return PluginList.getDefaultInstance();
            }

            public PluginList build() {
                PluginList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public PluginList buildPartial() {
                PluginList result = new PluginList(this);
                buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(PluginList result) {
                List<PluginItem> pluginItems;
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    if ((this.bitField0_ & 1) != 0) {
                        this.plugins_ = Collections.unmodifiableList(this.plugins_);
                        this.bitField0_ &= -2;
                    }
                    pluginItems = this.plugins_;
                } else {
                    pluginItems = pluginsBuilder.build();
                }
                result.plugins_ = pluginItems;
            }

            private void buildPartial0(PluginList result) {
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PluginList) {
                    return mergeFrom((PluginList) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PluginList other) {
                if (other == PluginList.getDefaultInstance()) {
                    return this;
                }
                if (this.pluginsBuilder_ == null) {
                    if (!other.plugins_.isEmpty()) {
                        if (this.plugins_.isEmpty()) {
                            this.plugins_ = other.plugins_;
                            this.bitField0_ &= -2;
                        } else {
                            ensurePluginsIsMutable();
                            this.plugins_.addAll(other.plugins_);
                        }
                        onChanged();
                    }
                } else if (!other.plugins_.isEmpty()) {
                    if (this.pluginsBuilder_.isEmpty()) {
                        this.pluginsBuilder_.dispose();
                        this.pluginsBuilder_ = null;
                        this.plugins_ = other.plugins_;
                        this.bitField0_ &= -2;
                        this.pluginsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? getPluginsFieldBuilder() : null;
                    } else {
                        this.pluginsBuilder_.addAllMessages(other.plugins_);
                    }
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            PluginItem m = input.readMessage(PluginItem.parser(), extensionRegistry);
                            RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                            if (pluginsBuilder == null) {
                                ensurePluginsIsMutable();
                                this.plugins_.add(m);
                            } else {
                                pluginsBuilder.addMessage(m);
                            }
                        } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            private void ensurePluginsIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.plugins_ = new ArrayList<>(this.plugins_);
                    this.bitField0_ |= 1;
                }
            }

            public List<PluginItem> getPluginsList() {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    return Collections.unmodifiableList(this.plugins_);
                }
                return pluginsBuilder.getMessageList();
            }

            public int getPluginsCount() {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    return this.plugins_.size();
                }
                return pluginsBuilder.getCount();
            }

            public PluginItem getPlugins(int index) {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    return this.plugins_.get(index);
                }
                return pluginsBuilder.getMessage(index);
            }

            public Builder setPlugins(int index, PluginItem value) {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder != null) {
                    pluginsBuilder.setMessage(index, value);
                } else if (value != null) {
                    ensurePluginsIsMutable();
                    this.plugins_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder setPlugins(int index, PluginItem.Builder builderForValue) {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    ensurePluginsIsMutable();
                    this.plugins_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    pluginsBuilder.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addPlugins(PluginItem value) {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder != null) {
                    pluginsBuilder.addMessage(value);
                } else if (value != null) {
                    ensurePluginsIsMutable();
                    this.plugins_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addPlugins(int index, PluginItem value) {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder != null) {
                    pluginsBuilder.addMessage(index, value);
                } else if (value != null) {
                    ensurePluginsIsMutable();
                    this.plugins_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
                return this;
            }

            public Builder addPlugins(PluginItem.Builder builderForValue) {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    ensurePluginsIsMutable();
                    this.plugins_.add(builderForValue.build());
                    onChanged();
                } else {
                    pluginsBuilder.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addPlugins(int index, PluginItem.Builder builderForValue) {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    ensurePluginsIsMutable();
                    this.plugins_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    pluginsBuilder.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllPlugins(Iterable<? extends PluginItem> values) {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    ensurePluginsIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.plugins_);
                    onChanged();
                } else {
                    pluginsBuilder.addAllMessages(values);
                }
                return this;
            }

            public Builder clearPlugins() {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    this.plugins_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    pluginsBuilder.clear();
                }
                return this;
            }

            public Builder removePlugins(int index) {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    ensurePluginsIsMutable();
                    this.plugins_.remove(index);
                    onChanged();
                } else {
                    pluginsBuilder.remove(index);
                }
                return this;
            }

            public PluginItem.Builder getPluginsBuilder(int index) {
                return getPluginsFieldBuilder().getBuilder(index);
            }

            public PluginItemOrBuilder getPluginsOrBuilder(int index) {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder == null) {
                    return this.plugins_.get(index);
                }
                return pluginsBuilder.getMessageOrBuilder(index);
            }

            public List<? extends PluginItemOrBuilder> getPluginsOrBuilderList() {
                RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> pluginsBuilder = this.pluginsBuilder_;
                if (pluginsBuilder != null) {
                    return pluginsBuilder.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.plugins_);
            }

            public PluginItem.Builder addPluginsBuilder() {
                return getPluginsFieldBuilder().addBuilder(PluginItem.getDefaultInstance());
            }

            public PluginItem.Builder addPluginsBuilder(int index) {
                return getPluginsFieldBuilder().addBuilder(index, PluginItem.getDefaultInstance());
            }

            public List<PluginItem.Builder> getPluginsBuilderList() {
                return getPluginsFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<PluginItem, PluginItem.Builder, PluginItemOrBuilder> getPluginsFieldBuilder() {
                if (this.pluginsBuilder_ == null) {
                    this.pluginsBuilder_ = new RepeatedFieldBuilderV3<>(this.plugins_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.plugins_ = null;
                }
                return this.pluginsBuilder_;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static final Descriptor getDescriptor() {
            return PluginCenter.internal_static_base_PluginList_descriptor;
        }

        public static PluginList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PluginList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PluginList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PluginList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PluginList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PluginList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PluginList parseFrom(InputStream input) throws IOException {
            return (PluginList) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PluginList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PluginList) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PluginList parseDelimitedFrom(InputStream input) throws IOException {
            return (PluginList) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PluginList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PluginList) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PluginList parseFrom(CodedInputStream input) throws IOException {
            return (PluginList) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PluginList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PluginList) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PluginList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PluginList();
        }

        public static PluginList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PluginList> parser() {
            return PARSER;
        }

        public Parser<PluginList> getParserForType() {
            return PARSER;
        }

        public PluginList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PluginCenter.internal_static_base_PluginList_fieldAccessorTable.ensureFieldAccessorsInitialized(PluginList.class, Builder.class);
        }

        private PluginList(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private PluginList() {
            this.memoizedIsInitialized = (byte) -1;
            this.plugins_ = Collections.emptyList();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public List<PluginItem> getPluginsList() {
            return this.plugins_;
        }

        public List<? extends PluginItemOrBuilder> getPluginsOrBuilderList() {
            return this.plugins_;
        }

        public int getPluginsCount() {
            return this.plugins_.size();
        }

        public PluginItem getPlugins(int index) {
            return this.plugins_.get(index);
        }

        public PluginItemOrBuilder getPluginsOrBuilder(int index) {
            return this.plugins_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.plugins_.size(); i++) {
                output.writeMessage(1, this.plugins_.get(i));
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.plugins_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.plugins_.get(i));
            }
            int size3 = size2 + getUnknownFields().getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PluginList)) {
                return super.equals(obj);
            }
            PluginList other = (PluginList) obj;
            if (!getPluginsList().equals(other.getPluginsList()) || !getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            if (getPluginsCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getPluginsList().hashCode();
            }
            int hash2 = (hash * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }
    }

    public interface PluginPackageListOrBuilder extends MessageOrBuilder {
        String getPackageNames(int i);

        ByteString getPackageNamesBytes(int i);

        int getPackageNamesCount();

        List<String> getPackageNamesList();
    }

    public static final class PluginPackageList extends GeneratedMessageV3 implements PluginPackageListOrBuilder {
        private static final PluginPackageList DEFAULT_INSTANCE = new PluginPackageList();
        private static final Parser<PluginPackageList> PARSER = new PluginPackageListParser();
        public static final int PACKAGE_NAMES_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0;
        private byte memoizedIsInitialized;
        private LazyStringList packageNames_;

        static class PluginPackageListParser extends AbstractParser<PluginPackageList> {
            PluginPackageListParser() {
            }

            @Override // com.google.protobuf.Parser
            public PluginPackageList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensions)
                    throws InvalidProtocolBufferException {
                Builder builder = PluginPackageList.newBuilder();
                try {
                    builder.mergeFrom(input, extensions);
                    return builder.buildPartial();
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(builder.buildPartial());
                } catch (UninitializedMessageException e2) {
                    throw e2.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
                } catch (IOException e3) {
                    throw new InvalidProtocolBufferException(e3).setUnfinishedMessage(builder.buildPartial());
                }
            }
        }

        public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements PluginPackageListOrBuilder {
            private int bitField0_;
            private LazyStringList packageNames_ = LazyStringArrayList.EMPTY;

            public static final Descriptor getDescriptor() {
                return PluginCenter.internal_static_base_PluginPackageList_descriptor;
            }

            private Builder(BuilderParent parent) {
                super(parent);
            }

            private Builder() {
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return PluginCenter.internal_static_base_PluginPackageList_fieldAccessorTable.ensureFieldAccessorsInitialized(PluginPackageList.class, Builder.class);
            }

            public Builder clear() {
                super.clear();
                this.bitField0_ = 0;
                this.packageNames_ = LazyStringArrayList.EMPTY;
                this.bitField0_ &= -2;
                return this;
            }

            public Descriptor getDescriptorForType() {
                return PluginCenter.internal_static_base_PluginPackageList_descriptor;
            }

            public PluginPackageList getDefaultInstanceForType() {
                return PluginPackageList.getDefaultInstance();
            }

            public PluginPackageList build() {
                PluginPackageList result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public PluginPackageList buildPartial() {
                PluginPackageList result = new PluginPackageList(this);
                buildPartialRepeatedFields(result);
                if (this.bitField0_ != 0) {
                    buildPartial0(result);
                }
                onBuilt();
                return result;
            }

            private void buildPartialRepeatedFields(PluginPackageList result) {
                if ((this.bitField0_ & 1) != 0) {
                    this.packageNames_ = this.packageNames_.getUnmodifiableView();
                    this.bitField0_ &= -2;
                }
                result.packageNames_ = this.packageNames_;
            }

            private void buildPartial0(PluginPackageList result) {
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof PluginPackageList) {
                    return mergeFrom((PluginPackageList) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(PluginPackageList other) {
                if (other == PluginPackageList.getDefaultInstance()) {
                    return this;
                }
                if (!other.packageNames_.isEmpty()) {
                    if (this.packageNames_.isEmpty()) {
                        this.packageNames_ = other.packageNames_;
                        this.bitField0_ &= -2;
                    } else {
                        ensurePackageNamesIsMutable();
                        this.packageNames_.addAll(other.packageNames_);
                    }
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            String s = input.readStringRequireUtf8();
                            ensurePackageNamesIsMutable();
                            this.packageNames_.add(s);
                        } else if (!parseUnknownField(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.unwrapIOException();
                } finally {
                    onChanged();
                }
                return this;
            }

            private void ensurePackageNamesIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.packageNames_ = new LazyStringArrayList(this.packageNames_);
                    this.bitField0_ |= 1;
                }
            }

            public ProtocolStringList getPackageNamesList() {
                return this.packageNames_.getUnmodifiableView();
            }

            public int getPackageNamesCount() {
                return this.packageNames_.size();
            }

            public String getPackageNames(int index) {
                return (String) this.packageNames_.get(index);
            }

            public ByteString getPackageNamesBytes(int index) {
                return this.packageNames_.getByteString(index);
            }

            public Builder setPackageNames(int index, String value) {
                if (value != null) {
                    ensurePackageNamesIsMutable();
                    this.packageNames_.set(index, value);
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addPackageNames(String value) {
                if (value != null) {
                    ensurePackageNamesIsMutable();
                    this.packageNames_.add(value);
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addAllPackageNames(Iterable<String> values) {
                ensurePackageNamesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.packageNames_);
                onChanged();
                return this;
            }

            public Builder addPackageNamesBytes(ByteString value) {
                if (value != null) {
                    PluginPackageList.checkByteStringIsUtf8(value);
                    ensurePackageNamesIsMutable();
                    this.packageNames_.add(value);
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFields(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public static final Descriptor getDescriptor() {
            return PluginCenter.internal_static_base_PluginPackageList_descriptor;
        }

        public static PluginPackageList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PluginPackageList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PluginPackageList parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PluginPackageList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PluginPackageList parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static PluginPackageList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static PluginPackageList parseFrom(InputStream input) throws IOException {
            return (PluginPackageList) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PluginPackageList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PluginPackageList) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static PluginPackageList parseDelimitedFrom(InputStream input) throws IOException {
            return (PluginPackageList) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static PluginPackageList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PluginPackageList) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static PluginPackageList parseFrom(CodedInputStream input) throws IOException {
            return (PluginPackageList) GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static PluginPackageList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (PluginPackageList) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(PluginPackageList prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new PluginPackageList();
        }

        public static PluginPackageList getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<PluginPackageList> parser() {
            return PARSER;
        }

        public Parser<PluginPackageList> getParserForType() {
            return PARSER;
        }

        public PluginPackageList getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return PluginCenter.internal_static_base_PluginPackageList_fieldAccessorTable.ensureFieldAccessorsInitialized(PluginPackageList.class, Builder.class);
        }

        private PluginPackageList(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
        }

        private PluginPackageList() {
            this.memoizedIsInitialized = (byte) -1;
            this.packageNames_ = LazyStringArrayList.EMPTY;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public ProtocolStringList getPackageNamesList() {
            return this.packageNames_;
        }

        public int getPackageNamesCount() {
            return this.packageNames_.size();
        }

        public String getPackageNames(int index) {
            return (String) this.packageNames_.get(index);
        }

        public ByteString getPackageNamesBytes(int index) {
            return this.packageNames_.getByteString(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.packageNames_.size(); i++) {
                GeneratedMessageV3.writeString(output, 1, this.packageNames_.getRaw(i));
            }
            getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int dataSize = 0;
            for (int i = 0; i < this.packageNames_.size(); i++) {
                dataSize += computeStringSizeNoTag(this.packageNames_.getRaw(i));
            }
            int size2 = 0 + dataSize + (getPackageNamesList().size() * 1) + getUnknownFields().getSerializedSize();
            this.memoizedSize = size2;
            return size2;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof PluginPackageList)) {
                return super.equals(obj);
            }
            PluginPackageList other = (PluginPackageList) obj;
            if (!getPackageNamesList().equals(other.getPackageNamesList()) || !getUnknownFields().equals(other.getUnknownFields())) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = (19 * 41) + getDescriptor().hashCode();
            if (getPackageNamesCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getPackageNamesList().hashCode();
            }
            int hash2 = (hash * 29) + getUnknownFields().hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }
    }

    static {
        FieldAccessorTable fieldAccessorTable;
        FieldAccessorTable fieldAccessorTable2;
        FieldAccessorTable fieldAccessorTable3;
        // Serialized descriptor of sf/base/plugin_center.proto
        String[] descriptorData = {new String("\n\u001bsf/base/plugin_center.proto\u0012\u0004base\"T\n\nPluginItem\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\u0014\n\fpackage_name\u0018\u0002 \u0001(\t\u0012\f\n\u0004icon\u0018\u0003 \u0001(\t\u0012\u0014\n\fdownload_url\u0018\u0004 \u0001(\t\"/\n\nPluginList\u0012!\n\u0007plugins\u0018\u0001 \u0003(\u000b2\u0010.base.PluginItem\"*\n\u0011PluginPackageList\u0012\u0015\n\rpackage_names\u0018\u0001 \u0003(\tB\u0016\n\u000bcom.sf.baseZ\u0007sf/baseb\u0006proto3")};
        Descriptors.FileDescriptor build = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0]);
        descriptor = build;
        Descriptor descriptor2 = build.getMessageTypes().get(0);
        internal_static_base_PluginItem_descriptor = descriptor2;
        fieldAccessorTable = new FieldAccessorTable(descriptor2, new String[]{"Name", "PackageName", "Icon", "DownloadUrl"});
        internal_static_base_PluginItem_fieldAccessorTable = fieldAccessorTable;
        Descriptor descriptor3 = descriptor.getMessageTypes().get(1);
        internal_static_base_PluginList_descriptor = descriptor3;
        fieldAccessorTable2 = new FieldAccessorTable(descriptor3, new String[]{"Plugins"});
        internal_static_base_PluginList_fieldAccessorTable = fieldAccessorTable2;
        Descriptor descriptor4 = descriptor.getMessageTypes().get(2);
        internal_static_base_PluginPackageList_descriptor = descriptor4;
        fieldAccessorTable3 = new FieldAccessorTable(descriptor4, new String[]{"PackageNames"});
        internal_static_base_PluginPackageList_fieldAccessorTable = fieldAccessorTable3;
    }
}
