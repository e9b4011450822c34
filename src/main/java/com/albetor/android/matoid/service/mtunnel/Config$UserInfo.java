package com.albetor.android.matoid.service.mtunnel;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.ObjectStreamException;

/**
 * Immutable lite message with three fields; only field 1 is required.
 */
public final class Config$UserInfo
        extends GeneratedMessageLite
        implements Config$UserInfoOrBuilder {
    /**
     * Builds a new instance per parse, without checking the required field.
     */
    public static Parser<Config$UserInfo> PARSER = new AbstractParser<Config$UserInfo>() {
        @Override
        public Config$UserInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Config$UserInfo(input, extensionRegistry);
        }
    }
                                       ;
    /**
     * Presence bits: 1 for field 1, 2 for compressionType, 4 for boolField3. The builder uses the
     * same layout.
     */
    int bitField0_;
    /**
     * Holds a String or a ByteString; parsing stores bytes.
     */
    Object stringField1;
    Config$CompressionType compressionType;
    boolean boolField3;

    /**
     * Streaming constructor. With no repeated fields, only extensions need freezing in finally.
     */
    private Config$UserInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        if (!parseUnknownField(input,
                                               extensionRegistry,
                                               tag)) {
                            done = true;
                        }
                        break;
                    // Tag 10 is field 1 as length-delimited (1 << 3 | 2).
                    case 10:
                        bitField0_ |= 1;
                        stringField1 = input.readBytes();
                        break;
                    case 16: {
                        // An unrecognised number is dropped; the field stays absent and keeps
                        // MEDIUM.
                        Config$CompressionType value = Config$CompressionType.forNumber(input.readEnum());
                        if (value != null) {
                            bitField0_ |= 2;
                            compressionType = value;
                        }
                        break;
                    }
                    case 24: {
                        bitField0_ |= 4;
                        boolField3 = input.readBool();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partial message travels with the exception so the builder can merge what was
            // read.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    Config$UserInfo(GeneratedMessageLite.Builder builder) {
        super(builder);

    }

    private Config$UserInfo() {
    }

    private static final Config$UserInfo defaultInstance;

    public static Config$UserInfo getDefaultInstance() {
        return defaultInstance;
    }
    /**
     * Encodes a String value as UTF-8 once and caches the ByteString for later size and write
     * calls.
     */
    private ByteString getStringField1Bytes() {
        Object ref = stringField1;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            stringField1 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Defaults are MEDIUM and false. The Builder initialisers repeat them.
     */
    private void initFields() {
        stringField1 = "";
        compressionType = Config$CompressionType.MEDIUM;
        boolField3 = false;
    }

    private byte memoizedIsInitialized = -1;

    public final boolean hasStringField1() {
        return ((bitField0_ & 1) == 1);
    }

    public final boolean hasCompressionType() {
        return ((bitField0_ & 2) == 2);
    }

    public final Config$CompressionType getCompressionType() {
        return compressionType;
    }

    public final boolean hasBoolField3() {
        return ((bitField0_ & 4) == 4);
    }

    public final boolean getBoolField3() {
        return boolField3;
    }


    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final Parser<Config$UserInfo> getParserForType() {
        return PARSER;
    }

    private int memoizedSerializedSize = -1;


    /**
     * Cached after the first call, since the message never changes.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 1) == 1)) {
            size += CodedOutputStream.computeBytesSize(1, getStringField1Bytes());
        }
        if (((bitField0_ & 2) == 2)) {
            size += CodedOutputStream.computeEnumSize(2, compressionType.getNumber());
        }
        if (((bitField0_ & 4) == 4)) {
            size += CodedOutputStream.computeBoolSize(3, boolField3);
        }
        memoizedSerializedSize = size;
        return size;
    }


    /**
     * Only stringField1 is required. The result is cached as 1 or 0.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        if (!hasStringField1()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }


    public final MessageLite.Builder newBuilderForType() {
        return Config$UserInfo$Builder.create();
    }

    public final MessageLite.Builder toBuilder() {
        return Config$UserInfo$Builder.create().mergeFrom(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first caches it and converts a String-held field 1 to bytes.
        getSerializedSize();
        if (((bitField0_ & 1) == 1)) {
            output.writeBytes(1, getStringField1Bytes());
        }
        if (((bitField0_ & 2) == 2)) {
            output.writeEnum(2, compressionType.getNumber());
        }
        if (((bitField0_ & 4) == 4)) {
            output.writeBool(3, boolField3);
        }
    }

    static {
        defaultInstance = new Config$UserInfo();
        defaultInstance.initFields();
    }
}
