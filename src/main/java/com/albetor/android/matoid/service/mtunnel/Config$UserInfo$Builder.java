package com.albetor.android.matoid.service.mtunnel;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Mutable builder for UserInfo. Its bit layout equals the message's, so buildPartial copies bits
 * one to one.
 */
public final class Config$UserInfo$Builder
        extends GeneratedMessageLite.Builder<Config$UserInfo, Config$UserInfo$Builder>
        implements Config$UserInfoOrBuilder {
    private int bitField0_;
    private Object stringField1 = "";
    private Config$CompressionType compressionType = Config$CompressionType.MEDIUM;
    private boolean boolField3;

    Config$UserInfo$Builder() {
    }

    static Config$UserInfo$Builder create() {
        return new Config$UserInfo$Builder();
    }

    /**
     * On a parse error, the fields read so far are merged before the exception is rethrown, so the
     * builder may be partly updated.
     */
    private Config$UserInfo$Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Config$UserInfo parsedMessage = null;
        try {
            parsedMessage = Config$UserInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Config$UserInfo) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final Config$UserInfo$Builder clear() {
        // Restores the defaults and clears every presence bit.
        super.clear();
        stringField1 = "";
        bitField0_ = (bitField0_ & ~1);
        compressionType = Config$CompressionType.MEDIUM;
        bitField0_ = (bitField0_ & ~2);
        boolField3 = false;
        bitField0_ = (bitField0_ & ~4);
        return this;
    }

    @Override
    public final Config$UserInfo$Builder clone() {
        // Copies through an unchecked build, so a clone may lack field 1.
        return create().mergeFrom(buildPartial());
    }


    @Override
    public final Config$UserInfo getDefaultInstanceForType() {
        return Config$UserInfo.getDefaultInstance();
    }

    /**
     * Throws when stringField1 is unset.
     */
    public final Config$UserInfo build() {
        Config$UserInfo result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }


    /**
     * Copies every value whether present or not; unset fields carry the builder defaults.
     */
    public final Config$UserInfo buildPartial() {
        Config$UserInfo result = new Config$UserInfo(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) == 1)) {
            to_bitField0_ |= 1;
        }
        result.stringField1 = stringField1;
        if (((from_bitField0_ & 2) == 2)) {
            to_bitField0_ |= 2;
        }
        result.compressionType = compressionType;
        if (((from_bitField0_ & 4) == 4)) {
            to_bitField0_ |= 4;
        }
        result.boolField3 = boolField3;
        result.bitField0_ = to_bitField0_;
        return result;
    }

    /**
     * Present fields in other overwrite this builder's values. Merging the shared default instance
     * returns at once.
     */
    public final Config$UserInfo$Builder mergeFrom(Config$UserInfo other) {
        if (other == Config$UserInfo.getDefaultInstance()) {
            return this;
        }
        if (other.hasStringField1()) {
            // The stored String or ByteString is copied as is.
            bitField0_ |= 1;
            stringField1 = other.stringField1;
        }
        if (other.hasCompressionType()) {
            setCompressionType(other.getCompressionType());
        }
        if (other.hasBoolField3()) {
            setBoolField3(other.getBoolField3());
        }
        return this;
    }


    public final boolean isInitialized() {
        if (!((bitField0_ & 1) == 1)) {
            return false;
        }
        return true;
    }


    public final Config$UserInfo$Builder mergeFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    private Config$UserInfo$Builder setCompressionType(Config$CompressionType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 2;
        compressionType = value;

        return this;
    }

    private Config$UserInfo$Builder setBoolField3(boolean value) {
        bitField0_ |= 4;
        boolField3 = value;

        return this;
    }

}
