package com.albetor.android.matoid.service.mtunnel;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable lite protobuf message with 31 fields. Presence of each singular field is kept in
 * bitField0_. Getters return the initFields default when the field is absent.
 */
public final class Config$Settings
        extends GeneratedMessageLite
        implements Config$SettingsOrBuilder {
    /**
     * Each parse builds a new instance through the streaming constructor. Required fields are not
     * checked here; build() and isInitialized do that.
     */
    public static Parser<Config$Settings> PARSER = new AbstractParser<Config$Settings>() {
        @Override
        public Config$Settings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Config$Settings(input, extensionRegistry);
        }
    }
                                          ;
    /**
     * Presence bits for the message. Fields 1 to 18 use bit n-1. Repeated fields 19 to 22 and 31
     * have no bit, so fields 23 to 30 move down to bits 18 to 25. For example, field 23 uses 1 <<
     * 18 = 262144.
     */
    int bitField0_;
    Config$WorkMode workMode;
    /**
     * String fields hold either a String or a ByteString. Parsing stores the ByteString, and the
     * get...Bytes methods cache the converted form.
     */
    Object stringField2;
    int intField3;
    Object stringField4;
    int intField5;
    Object stringField6;
    int intField7;
    Object stringField8;
    Object stringField9;
    boolean boolField10;
    Config$WebPSupportStatus webpSupportStatus;
    boolean boolField12;
    Config$SpdyVersion spdyVersion;
    int intField14;
    boolean boolField15;
    boolean boolField16;
    Config$CompressionType compressionType;
    Object stringField18;
    /**
     * Repeated fields start as shared empty lists and are made read-only once parsing finishes.
     */
    LazyStringList stringList19;
    LazyStringList stringList20;
    List<Integer> intList21;
    LazyStringList stringList22;
    Object stringField23;
    int intField24;
    boolean boolField25;
    boolean boolField26;
    boolean boolField27;
    Object stringField28;
    boolean boolField29;
    boolean boolField30;
    List<Long> longList31;

    /**
     * Streaming constructor. It reads tags until the end of input (tag 0) or until
     * parseUnknownField reports an end-group tag.
     */
    private Config$Settings(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        initFields();
        // Records which repeated lists this parse allocated. It is kept apart from bitField0_
        // because the same bit values mean other fields there. For example, 262144 marks
        // stringList19 here but stringField23 there.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                // A tag is the field number shifted left by 3, OR'd with the wire type. For
                // example, 8 is field 1 as a varint and 18 is field 2 as length-delimited.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default:
                        // Unknown fields are skipped. A false return means an end-group tag, which
                        // ends this message.
                        if (!parseUnknownField(input,
                                               extensionRegistry,
                                               tag)) {
                            done = true;
                        }
                        break;
                    case 8: {
                        // An unrecognised enum number is discarded, so hasWorkMode() stays false
                        // and the default stays in place.
                        Config$WorkMode value = Config$WorkMode.forNumber(input.readEnum());
                        if (value != null) {
                            bitField0_ |= 1;
                            workMode = value;
                        }
                        break;
                    }
                    case 18: {
                        bitField0_ |= 2;
                        // Raw bytes are stored as they arrive; no UTF-8 decoding happens at parse
                        // time.
                        stringField2 = input.readBytes();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 4;
                        intField3 = input.readInt32();
                        break;
                    }
                    case 34: {
                        bitField0_ |= 8;
                        stringField4 = input.readBytes();
                        break;
                    }
                    case 40: {
                        bitField0_ |= 16;
                        intField5 = input.readInt32();
                        break;
                    }
                    case 50: {
                        bitField0_ |= 32;
                        stringField6 = input.readBytes();
                        break;
                    }
                    case 56: {
                        bitField0_ |= 64;
                        intField7 = input.readInt32();
                        break;
                    }
                    case 66: {
                        bitField0_ |= 128;
                        stringField8 = input.readBytes();
                        break;
                    }
                    case 74: {
                        bitField0_ |= 256;
                        stringField9 = input.readBytes();
                        break;
                    }
                    case 80: {
                        bitField0_ |= 512;
                        boolField10 = input.readBool();
                        break;
                    }
                    case 88: {
                        Config$WebPSupportStatus value = Config$WebPSupportStatus.forNumber(input.readEnum());
                        if (value != null) {
                            bitField0_ |= 1024;
                            webpSupportStatus = value;
                        }
                        break;
                    }
                    case 96: {
                        bitField0_ |= 2048;
                        boolField12 = input.readBool();
                        break;
                    }
                    case 104: {
                        Config$SpdyVersion value = Config$SpdyVersion.forNumber(input.readEnum());
                        if (value != null) {
                            bitField0_ |= 4096;
                            spdyVersion = value;
                        }
                        break;
                    }
                    case 112: {
                        bitField0_ |= 8192;
                        intField14 = input.readInt32();
                        break;
                    }
                    case 120: {
                        bitField0_ |= 16384;
                        boolField15 = input.readBool();
                        break;
                    }
                    case 128: {
                        bitField0_ |= 32768;
                        boolField16 = input.readBool();
                        break;
                    }
                    case 136: {
                        Config$CompressionType value = Config$CompressionType.forNumber(input.readEnum());
                        if (value != null) {
                            bitField0_ |= 65536;
                            compressionType = value;
                        }
                        break;
                    }
                    case 146: {
                        bitField0_ |= 131072;
                        stringField18 = input.readBytes();
                        break;
                    }
                    case 154: {
                        // The first element allocates a new list, because the initial
                        // LazyStringArrayList.EMPTY is shared and must not be added to.
                        if ((mutable_bitField0_ & 262144) != 262144) {
                            stringList19 = new LazyStringArrayList();
                            mutable_bitField0_ |= 262144;
                        }
                        stringList19.add(input.readBytes());
                        break;
                    }
                    case 162: {
                        if ((mutable_bitField0_ & 524288) != 524288) {
                            stringList20 = new LazyStringArrayList();
                            mutable_bitField0_ |= 524288;
                        }
                        stringList20.add(input.readBytes());
                        break;
                    }
                    case 168: {
                        if ((mutable_bitField0_ & 1048576) != 1048576) {
                            intList21 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 1048576;
                        }
                        intList21.add(input.readInt32());
                        break;
                    }
                    // Packed form of field 21 (21 << 3 | 2 = 170). Both this form and the unpacked
                    // tag 168 are accepted, and values from both are appended to the same list.
                    case 170: {
                        int length = input.readRawVarint32();
                        // pushLimit confines the reads to this packed run. An empty run allocates
                        // no list.
                        int limit = input.pushLimit(length);
                        if ((mutable_bitField0_ & 1048576) != 1048576 && input.getBytesUntilLimit() > 0) {
                            intList21 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 1048576;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            intList21.add(input.readInt32());
                        }
                        // Restores the outer limit; every pushLimit must be paired with this call.
                        input.popLimit(limit);
                        break;
                    }
                    case 178: {
                        if ((mutable_bitField0_ & 2097152) != 2097152) {
                            stringList22 = new LazyStringArrayList();
                            mutable_bitField0_ |= 2097152;
                        }
                        stringList22.add(input.readBytes());
                        break;
                    }
                    case 186: {
                        // This is field 23's presence bit. It has the same value as stringList19's
                        // flag in mutable_bitField0_, but the two variables are separate.
                        bitField0_ |= 262144;
                        stringField23 = input.readBytes();
                        break;
                    }
                    case 192: {
                        bitField0_ |= 524288;
                        intField24 = input.readInt32();
                        break;
                    }
                    case 200: {
                        bitField0_ |= 1048576;
                        boolField25 = input.readBool();
                        break;
                    }
                    case 208: {
                        bitField0_ |= 2097152;
                        boolField26 = input.readBool();
                        break;
                    }
                    case 216: {
                        bitField0_ |= 4194304;
                        boolField27 = input.readBool();
                        break;
                    }
                    case 226: {
                        bitField0_ |= 8388608;
                        stringField28 = input.readBytes();
                        break;
                    }
                    case 232: {
                        bitField0_ |= 16777216;
                        boolField29 = input.readBool();
                        break;
                    }
                    case 240: {
                        bitField0_ |= 33554432;
                        boolField30 = input.readBool();
                        break;
                    }
                    case 248: {
                        if ((mutable_bitField0_ & 1073741824) != 1073741824) {
                            longList31 = new ArrayList<Long>();
                            mutable_bitField0_ |= 1073741824;
                        }
                        longList31.add(input.readInt64());
                        break;
                    }
                    // Packed form of field 31 (31 << 3 | 2 = 250), handled the same way as field
                    // 21.
                    case 250: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        if ((mutable_bitField0_ & 1073741824) != 1073741824
                                && input.getBytesUntilLimit() > 0) {
                            longList31 = new ArrayList<Long>();
                            mutable_bitField0_ |= 1073741824;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            longList31.add(input.readInt64());
                        }
                        input.popLimit(limit);
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets a caller recover the fields read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is reported as InvalidProtocolBufferException and carries the
            // partial message.
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            // Repeated fields filled during parsing become read-only
            if ((mutable_bitField0_ & 262144) == 262144) {
                stringList19 = new UnmodifiableLazyStringList(stringList19);
            }
            if ((mutable_bitField0_ & 524288) == 524288) {
                stringList20 = new UnmodifiableLazyStringList(stringList20);
            }
            if ((mutable_bitField0_ & 1048576) == 1048576) {
                intList21 = Collections.unmodifiableList(intList21);
            }
            if ((mutable_bitField0_ & 2097152) == 2097152) {
                stringList22 = new UnmodifiableLazyStringList(stringList22);
            }
            if ((mutable_bitField0_ & 1073741824) == 1073741824) {
                longList31 = Collections.unmodifiableList(longList31);
            }
            makeExtensionsImmutable();
        }
    }

    /**
     * Values and presence bits are filled by the builder's buildPartial after construction.
     */
    Config$Settings(GeneratedMessageLite.Builder builder) {
        super(builder);

    }

    /**
     * Used only for the default instance, whose bitField0_ stays 0, so every has method returns
     * false.
     */
    private Config$Settings() {
    }

    private static final Config$Settings defaultInstance;

    /**
     * Shared empty instance. Merging it into a builder is a no-op.
     */
    public static Config$Settings getDefaultInstance() {
        return defaultInstance;
    }
    /**
     * Converts a String-held value to UTF-8 bytes once and caches it, so later size and write
     * calls reuse the same ByteString. The other get...Bytes methods follow the same rule.
     */
    private ByteString getStringField2Bytes() {
        Object ref = stringField2;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            stringField2 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    private ByteString getStringField4Bytes() {
        Object ref = stringField4;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            stringField4 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    private ByteString getStringField6Bytes() {
        Object ref = stringField6;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            stringField6 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    private ByteString getStringField8Bytes() {
        Object ref = stringField8;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            stringField8 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    private ByteString getStringField9Bytes() {
        Object ref = stringField9;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            stringField9 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    private ByteString getStringField18Bytes() {
        Object ref = stringField18;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            stringField18 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    private ByteString getStringField23Bytes() {
        Object ref = stringField23;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            stringField23 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }
    private ByteString getStringField28Bytes() {
        Object ref = stringField28;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            stringField28 = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Defaults that are not zero or empty: boolField10, 12, 15, 25, 26 and 29 are true, intField14
     * is 1, spdyVersion is SPDY3 and compressionType is MEDIUM. The Builder field initialisers
     * repeat these values and must be kept in step.
     */
    private void initFields() {
        workMode = Config$WorkMode.SDK;
        stringField2 = "";
        intField3 = 0;
        stringField4 = "";
        intField5 = 0;
        stringField6 = "";
        intField7 = 0;
        stringField8 = "";
        stringField9 = "";
        boolField10 = true;
        webpSupportStatus = Config$WebPSupportStatus.WEBP_NONE;
        boolField12 = true;
        spdyVersion = Config$SpdyVersion.SPDY3;
        intField14 = 1;
        boolField15 = true;
        boolField16 = false;
        compressionType = Config$CompressionType.MEDIUM;
        stringField18 = "";
        stringList19 = LazyStringArrayList.EMPTY;
        stringList20 = LazyStringArrayList.EMPTY;
        intList21 = Collections.emptyList();
        stringList22 = LazyStringArrayList.EMPTY;
        stringField23 = "";
        intField24 = 0;
        boolField25 = true;
        boolField26 = true;
        boolField27 = false;
        stringField28 = "";
        boolField29 = true;
        boolField30 = false;
        longList31 = Collections.emptyList();
    }

    /**
     * Cached result of isInitialized: -1 means not yet computed, 0 means false and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * The has methods report presence, not a non-default value. For example, intField3 explicitly
     * set to 0 still reports true.
     */
    public final boolean hasWorkMode() {
        return ((bitField0_ & 1) == 1);
    }

    /**
     * Returns SDK when the field is absent or its wire number was not recognised.
     */
    public final Config$WorkMode getWorkMode() {
        return workMode;
    }

    public final boolean hasStringField2() {
        return ((bitField0_ & 2) == 2);
    }

    public final boolean hasIntField3() {
        return ((bitField0_ & 4) == 4);
    }

    public final int getIntField3() {
        return intField3;
    }

    public final boolean hasStringField4() {
        return ((bitField0_ & 8) == 8);
    }

    public final boolean hasIntField5() {
        return ((bitField0_ & 16) == 16);
    }

    public final int getIntField5() {
        return intField5;
    }

    public final boolean hasStringField6() {
        return ((bitField0_ & 32) == 32);
    }

    public final boolean hasIntField7() {
        return ((bitField0_ & 64) == 64);
    }

    public final int getIntField7() {
        return intField7;
    }

    public final boolean hasStringField8() {
        return ((bitField0_ & 128) == 128);
    }

    public final boolean hasStringField9() {
        return ((bitField0_ & 256) == 256);
    }

    public final boolean hasBoolField10() {
        return ((bitField0_ & 512) == 512);
    }

    public final boolean getBoolField10() {
        return boolField10;
    }

    public final boolean hasWebpSupportStatus() {
        return ((bitField0_ & 1024) == 1024);
    }

    public final Config$WebPSupportStatus getWebpSupportStatus() {
        return webpSupportStatus;
    }

    public final boolean hasBoolField12() {
        return ((bitField0_ & 2048) == 2048);
    }

    public final boolean getBoolField12() {
        return boolField12;
    }

    public final boolean hasSpdyVersion() {
        return ((bitField0_ & 4096) == 4096);
    }

    public final Config$SpdyVersion getSpdyVersion() {
        return spdyVersion;
    }

    public final boolean hasIntField14() {
        return ((bitField0_ & 8192) == 8192);
    }

    public final int getIntField14() {
        return intField14;
    }

    public final boolean hasBoolField15() {
        return ((bitField0_ & 16384) == 16384);
    }

    public final boolean getBoolField15() {
        return boolField15;
    }

    public final boolean hasBoolField16() {
        return ((bitField0_ & 32768) == 32768);
    }

    public final boolean getBoolField16() {
        return boolField16;
    }

    public final boolean hasCompressionType() {
        return ((bitField0_ & 65536) == 65536);
    }

    public final Config$CompressionType getCompressionType() {
        return compressionType;
    }

    public final boolean hasStringField18() {
        return ((bitField0_ & 131072) == 131072);
    }

    /**
     * Bit 18 here, not bit 22 as in the builder.
     */
    public final boolean hasStringField23() {
        return ((bitField0_ & 262144) == 262144);
    }

    public final boolean hasIntField24() {
        return ((bitField0_ & 524288) == 524288);
    }

    public final int getIntField24() {
        return intField24;
    }

    public final boolean hasBoolField25() {
        return ((bitField0_ & 1048576) == 1048576);
    }

    public final boolean getBoolField25() {
        return boolField25;
    }

    public final boolean hasBoolField26() {
        return ((bitField0_ & 2097152) == 2097152);
    }

    public final boolean getBoolField26() {
        return boolField26;
    }

    public final boolean hasBoolField27() {
        return ((bitField0_ & 4194304) == 4194304);
    }

    public final boolean getBoolField27() {
        return boolField27;
    }

    public final boolean hasStringField28() {
        return ((bitField0_ & 8388608) == 8388608);
    }

    public final boolean hasBoolField29() {
        return ((bitField0_ & 16777216) == 16777216);
    }

    public final boolean getBoolField29() {
        return boolField29;
    }

    public final boolean hasBoolField30() {
        return ((bitField0_ & 33554432) == 33554432);
    }

    public final boolean getBoolField30() {
        return boolField30;
    }


    public final MessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    public final Parser<Config$Settings> getParserForType() {
        return PARSER;
    }

    /**
     * -1 means not yet computed. Caching is valid because the message never changes after
     * construction.
     */
    private int memoizedSerializedSize = -1;


    /**
     * Must count exactly the bytes writeTo emits, in the same field set.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 1) == 1)) {
            // Enum size uses the wire number from getNumber, not the ordinal.
            size += CodedOutputStream.computeEnumSize(1, workMode.getNumber());
        }
        if (((bitField0_ & 2) == 2)) {
            size += CodedOutputStream.computeBytesSize(2, getStringField2Bytes());
        }
        if (((bitField0_ & 4) == 4)) {
            size += CodedOutputStream.computeInt32Size(3, intField3);
        }
        if (((bitField0_ & 8) == 8)) {
            size += CodedOutputStream.computeBytesSize(4, getStringField4Bytes());
        }
        if (((bitField0_ & 16) == 16)) {
            size += CodedOutputStream.computeInt32Size(5, intField5);
        }
        if (((bitField0_ & 32) == 32)) {
            size += CodedOutputStream.computeBytesSize(6, getStringField6Bytes());
        }
        if (((bitField0_ & 64) == 64)) {
            size += CodedOutputStream.computeInt32Size(7, intField7);
        }
        if (((bitField0_ & 128) == 128)) {
            size += CodedOutputStream.computeBytesSize(8, getStringField8Bytes());
        }
        if (((bitField0_ & 256) == 256)) {
            size += CodedOutputStream.computeBytesSize(9, getStringField9Bytes());
        }
        if (((bitField0_ & 512) == 512)) {
            size += CodedOutputStream.computeBoolSize(10, boolField10);
        }
        if (((bitField0_ & 1024) == 1024)) {
            size += CodedOutputStream.computeEnumSize(11, webpSupportStatus.getNumber());
        }
        if (((bitField0_ & 2048) == 2048)) {
            size += CodedOutputStream.computeBoolSize(12, boolField12);
        }
        if (((bitField0_ & 4096) == 4096)) {
            size += CodedOutputStream.computeEnumSize(13, spdyVersion.getNumber());
        }
        if (((bitField0_ & 8192) == 8192)) {
            size += CodedOutputStream.computeInt32Size(14, intField14);
        }
        if (((bitField0_ & 16384) == 16384)) {
            size += CodedOutputStream.computeBoolSize(15, boolField15);
        }
        if (((bitField0_ & 32768) == 32768)) {
            size += CodedOutputStream.computeBoolSize(16, boolField16);
        }
        if (((bitField0_ & 65536) == 65536)) {
            size += CodedOutputStream.computeEnumSize(17, compressionType.getNumber());
        }
        if (((bitField0_ & 131072) == 131072)) {
            size += CodedOutputStream.computeBytesSize(18, getStringField18Bytes());
        }
        {
            int dataSize = 0;
            for (int i = 0; i < stringList19.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(stringList19.getByteString(i));
            }
            size += dataSize;
            // Field numbers 16 and above need a two-byte tag; for example, 154 for field 19 does
            // not fit in one varint byte. With elements "a" and "bc", the data is 2 + 3 = 5 bytes
            // plus 4 tag bytes, giving 9.
            size += 2 * stringList19.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < stringList20.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(stringList20.getByteString(i));
            }
            size += dataSize;
            size += 2 * stringList20.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < intList21.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(intList21.get(i));
            }
            size += dataSize;
            // Field 21 is written unpacked, one tag per element. A negative int32 takes 10 bytes
            // of data.
            size += 2 * intList21.size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < stringList22.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(stringList22.getByteString(i));
            }
            size += dataSize;
            size += 2 * stringList22.size();
        }
        if (((bitField0_ & 262144) == 262144)) {
            size += CodedOutputStream.computeBytesSize(23, getStringField23Bytes());
        }
        if (((bitField0_ & 524288) == 524288)) {
            size += CodedOutputStream.computeInt32Size(24, intField24);
        }
        if (((bitField0_ & 1048576) == 1048576)) {
            size += CodedOutputStream.computeBoolSize(25, boolField25);
        }
        if (((bitField0_ & 2097152) == 2097152)) {
            size += CodedOutputStream.computeBoolSize(26, boolField26);
        }
        if (((bitField0_ & 4194304) == 4194304)) {
            size += CodedOutputStream.computeBoolSize(27, boolField27);
        }
        if (((bitField0_ & 8388608) == 8388608)) {
            size += CodedOutputStream.computeBytesSize(28, getStringField28Bytes());
        }
        if (((bitField0_ & 16777216) == 16777216)) {
            size += CodedOutputStream.computeBoolSize(29, boolField29);
        }
        if (((bitField0_ & 33554432) == 33554432)) {
            size += CodedOutputStream.computeBoolSize(30, boolField30);
        }
        {
            int dataSize = 0;
            for (int i = 0; i < longList31.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt64SizeNoTag(longList31.get(i));
            }
            size += dataSize;
            // Field 31's tag (248) is also two bytes per element.
            size += 2 * longList31.size();
        }
        memoizedSerializedSize = size;
        return size;
    }


    /**
     * Required fields are 2, 3, 4, 5 and 8. Any other field may be absent. The answer is computed
     * once and cached.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        if (!hasStringField2()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasIntField3()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasStringField4()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasIntField5()) {
            memoizedIsInitialized = 0;
            return false;
        }
        if (!hasStringField8()) {
            memoizedIsInitialized = 0;
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }


    public final MessageLite.Builder newBuilderForType() {
        // The builder is fresh and holds defaults; it is not filled from this message.
        return Config$Settings$Builder.create();
    }

    public static Config$Settings$Builder newBuilder() {
        return Config$Settings$Builder.create();
    }

    /**
     * Copies only the present fields, plus any non-empty lists, into a new builder.
     */
    public final MessageLite.Builder toBuilder() {
        return newBuilder().mergeFrom(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Computing the size first caches it and converts String-held fields to ByteString before
        // writing.
        getSerializedSize();
        // Fields are written in field-number order, with the repeated fields 19 to 22 placed
        // before field 23. This order must match getSerializedSize.
        if (((bitField0_ & 1) == 1)) {
            output.writeEnum(1, workMode.getNumber());
        }
        if (((bitField0_ & 2) == 2)) {
            output.writeBytes(2, getStringField2Bytes());
        }
        if (((bitField0_ & 4) == 4)) {
            output.writeInt32(3, intField3);
        }
        if (((bitField0_ & 8) == 8)) {
            output.writeBytes(4, getStringField4Bytes());
        }
        if (((bitField0_ & 16) == 16)) {
            output.writeInt32(5, intField5);
        }
        if (((bitField0_ & 32) == 32)) {
            output.writeBytes(6, getStringField6Bytes());
        }
        if (((bitField0_ & 64) == 64)) {
            output.writeInt32(7, intField7);
        }
        if (((bitField0_ & 128) == 128)) {
            output.writeBytes(8, getStringField8Bytes());
        }
        if (((bitField0_ & 256) == 256)) {
            output.writeBytes(9, getStringField9Bytes());
        }
        if (((bitField0_ & 512) == 512)) {
            output.writeBool(10, boolField10);
        }
        if (((bitField0_ & 1024) == 1024)) {
            output.writeEnum(11, webpSupportStatus.getNumber());
        }
        if (((bitField0_ & 2048) == 2048)) {
            output.writeBool(12, boolField12);
        }
        if (((bitField0_ & 4096) == 4096)) {
            output.writeEnum(13, spdyVersion.getNumber());
        }
        if (((bitField0_ & 8192) == 8192)) {
            output.writeInt32(14, intField14);
        }
        if (((bitField0_ & 16384) == 16384)) {
            output.writeBool(15, boolField15);
        }
        if (((bitField0_ & 32768) == 32768)) {
            output.writeBool(16, boolField16);
        }
        if (((bitField0_ & 65536) == 65536)) {
            output.writeEnum(17, compressionType.getNumber());
        }
        if (((bitField0_ & 131072) == 131072)) {
            output.writeBytes(18, getStringField18Bytes());
        }
        for (int i = 0; i < stringList19.size(); i++) {
            output.writeBytes(19, stringList19.getByteString(i));
        }
        for (int i = 0; i < stringList20.size(); i++) {
            output.writeBytes(20, stringList20.getByteString(i));
        }
        // Always written unpacked, even though the parser also accepts the packed form.
        for (int i = 0; i < intList21.size(); i++) {
            output.writeInt32(21, intList21.get(i));
        }
        for (int i = 0; i < stringList22.size(); i++) {
            output.writeBytes(22, stringList22.getByteString(i));
        }
        if (((bitField0_ & 262144) == 262144)) {
            output.writeBytes(23, getStringField23Bytes());
        }
        if (((bitField0_ & 524288) == 524288)) {
            output.writeInt32(24, intField24);
        }
        if (((bitField0_ & 1048576) == 1048576)) {
            output.writeBool(25, boolField25);
        }
        if (((bitField0_ & 2097152) == 2097152)) {
            output.writeBool(26, boolField26);
        }
        if (((bitField0_ & 4194304) == 4194304)) {
            output.writeBool(27, boolField27);
        }
        if (((bitField0_ & 8388608) == 8388608)) {
            output.writeBytes(28, getStringField28Bytes());
        }
        if (((bitField0_ & 16777216) == 16777216)) {
            output.writeBool(29, boolField29);
        }
        if (((bitField0_ & 33554432) == 33554432)) {
            output.writeBool(30, boolField30);
        }
        for (int i = 0; i < longList31.size(); i++) {
            output.writeInt64(31, longList31.get(i));
        }
    }

    static {
        // Built through the private constructor, so no presence bits are set.
        defaultInstance = new Config$Settings();
        defaultInstance.initFields();
    }
}
