package com.albetor.android.matoid.service.mtunnel;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Mutable builder for Settings. Its bitField0_ differs from the message's layout. Fields 1 to 18
 * use the same bits. Bits 18 to 21 and bit 30 mark lists the builder owns and may modify. Fields
 * 23 to 30 use bits 22 to 29. buildPartial maps these back.
 */
public final class Config$Settings$Builder
        extends GeneratedMessageLite.Builder<Config$Settings, Config$Settings$Builder>
        implements Config$SettingsOrBuilder {
    /**
     * Example: field 23 uses 1 << 22 = 4194304 here and 1 << 18 = 262144 in the message.
     */
    private int bitField0_;
    /**
     * Initial values must equal Settings.initFields, because unset fields are copied into the
     * built message as they are.
     */
    private Config$WorkMode workMode = Config$WorkMode.SDK;
    private Object stringField2 = "";
    private int intField3;
    private Object stringField4 = "";
    private int intField5;
    private Object stringField6 = "";
    private int intField7;
    private Object stringField8 = "";
    private Object stringField9 = "";
    private boolean boolField10 = true;
    private Config$WebPSupportStatus webpSupportStatus = Config$WebPSupportStatus.WEBP_NONE;
    private boolean boolField12 = true;
    private Config$SpdyVersion spdyVersion = Config$SpdyVersion.SPDY3;
    private int intField14 = 1;
    private boolean boolField15 = true;
    private boolean boolField16;
    private Config$CompressionType compressionType = Config$CompressionType.MEDIUM;
    private Object stringField18 = "";
    /**
     * Lists start as shared immutable empties. The ensure...IsMutable methods copy a list before
     * the first write.
     */
    private LazyStringList stringList19 = LazyStringArrayList.EMPTY;
    private LazyStringList stringList20 = LazyStringArrayList.EMPTY;
    private List<Integer> intList21 = Collections.emptyList();
    private LazyStringList stringList22 = LazyStringArrayList.EMPTY;
    private Object stringField23 = "";
    private int intField24;
    private boolean boolField25 = true;
    private boolean boolField26 = true;
    private boolean boolField27;
    private Object stringField28 = "";
    private boolean boolField29 = true;
    private boolean boolField30;
    private List<Long> longList31 = Collections.emptyList();

    /**
     * Package-private; new builders come from create() or Settings.newBuilder().
     */
    Config$Settings$Builder() {
    }

    static Config$Settings$Builder create() {
        return new Config$Settings$Builder();
    }

    /**
     * If parsing fails, fields read before the error are still merged and then the exception is
     * rethrown. A builder can therefore be partly updated when this throws.
     */
    private Config$Settings$Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Config$Settings parsedMessage = null;
        try {
            parsedMessage = Config$Settings.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Config$Settings) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    @Override
    public final Config$Settings$Builder clear() {
        // Also clears the list ownership bits, so the next add copies instead of writing into a
        // list a built message may share.
        super.clear();
        workMode = Config$WorkMode.SDK;
        bitField0_ = (bitField0_ & ~1);
        stringField2 = "";
        bitField0_ = (bitField0_ & ~2);
        intField3 = 0;
        bitField0_ = (bitField0_ & ~4);
        stringField4 = "";
        bitField0_ = (bitField0_ & ~8);
        intField5 = 0;
        bitField0_ = (bitField0_ & ~16);
        stringField6 = "";
        bitField0_ = (bitField0_ & ~32);
        intField7 = 0;
        bitField0_ = (bitField0_ & ~64);
        stringField8 = "";
        bitField0_ = (bitField0_ & ~128);
        stringField9 = "";
        bitField0_ = (bitField0_ & ~256);
        boolField10 = true;
        bitField0_ = (bitField0_ & ~512);
        webpSupportStatus = Config$WebPSupportStatus.WEBP_NONE;
        bitField0_ = (bitField0_ & ~1024);
        boolField12 = true;
        bitField0_ = (bitField0_ & ~2048);
        spdyVersion = Config$SpdyVersion.SPDY3;
        bitField0_ = (bitField0_ & ~4096);
        intField14 = 1;
        bitField0_ = (bitField0_ & ~8192);
        boolField15 = true;
        bitField0_ = (bitField0_ & ~16384);
        boolField16 = false;
        bitField0_ = (bitField0_ & ~32768);
        compressionType = Config$CompressionType.MEDIUM;
        bitField0_ = (bitField0_ & ~65536);
        stringField18 = "";
        bitField0_ = (bitField0_ & ~131072);
        stringList19 = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~262144);
        stringList20 = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~524288);
        intList21 = Collections.emptyList();
        bitField0_ = (bitField0_ & ~1048576);
        stringList22 = LazyStringArrayList.EMPTY;
        bitField0_ = (bitField0_ & ~2097152);
        stringField23 = "";
        bitField0_ = (bitField0_ & ~4194304);
        intField24 = 0;
        bitField0_ = (bitField0_ & ~8388608);
        boolField25 = true;
        bitField0_ = (bitField0_ & ~16777216);
        boolField26 = true;
        bitField0_ = (bitField0_ & ~33554432);
        boolField27 = false;
        bitField0_ = (bitField0_ & ~67108864);
        stringField28 = "";
        bitField0_ = (bitField0_ & ~134217728);
        boolField29 = true;
        bitField0_ = (bitField0_ & ~268435456);
        boolField30 = false;
        bitField0_ = (bitField0_ & ~536870912);
        longList31 = Collections.emptyList();
        bitField0_ = (bitField0_ & ~1073741824);
        return this;
    }

    @Override
    public final Config$Settings$Builder clone() {
        // buildPartial freezes this builder's lists, so the clone shares them until either side
        // adds, which then copies.
        return create().mergeFrom(buildPartial());
    }


    @Override
    public final Config$Settings getDefaultInstanceForType() {
        return Config$Settings.getDefaultInstance();
    }

    /**
     * Throws when required fields 2, 3, 4, 5 or 8 are unset. buildPartial skips this check.
     */
    public final Config$Settings build() {
        Config$Settings result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }


    public final Config$Settings buildPartial() {
        // Every value is copied whether present or not, so absent fields carry the builder
        // defaults. Only presence bits are translated.
        Config$Settings result = new Config$Settings(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) == 1)) {
            to_bitField0_ |= 1;
        }
        result.workMode = workMode;
        if (((from_bitField0_ & 2) == 2)) {
            to_bitField0_ |= 2;
        }
        result.stringField2 = stringField2;
        if (((from_bitField0_ & 4) == 4)) {
            to_bitField0_ |= 4;
        }
        result.intField3 = intField3;
        if (((from_bitField0_ & 8) == 8)) {
            to_bitField0_ |= 8;
        }
        result.stringField4 = stringField4;
        if (((from_bitField0_ & 16) == 16)) {
            to_bitField0_ |= 16;
        }
        result.intField5 = intField5;
        if (((from_bitField0_ & 32) == 32)) {
            to_bitField0_ |= 32;
        }
        result.stringField6 = stringField6;
        if (((from_bitField0_ & 64) == 64)) {
            to_bitField0_ |= 64;
        }
        result.intField7 = intField7;
        if (((from_bitField0_ & 128) == 128)) {
            to_bitField0_ |= 128;
        }
        result.stringField8 = stringField8;
        if (((from_bitField0_ & 256) == 256)) {
            to_bitField0_ |= 256;
        }
        result.stringField9 = stringField9;
        if (((from_bitField0_ & 512) == 512)) {
            to_bitField0_ |= 512;
        }
        result.boolField10 = boolField10;
        if (((from_bitField0_ & 1024) == 1024)) {
            to_bitField0_ |= 1024;
        }
        result.webpSupportStatus = webpSupportStatus;
        if (((from_bitField0_ & 2048) == 2048)) {
            to_bitField0_ |= 2048;
        }
        result.boolField12 = boolField12;
        if (((from_bitField0_ & 4096) == 4096)) {
            to_bitField0_ |= 4096;
        }
        result.spdyVersion = spdyVersion;
        if (((from_bitField0_ & 8192) == 8192)) {
            to_bitField0_ |= 8192;
        }
        result.intField14 = intField14;
        if (((from_bitField0_ & 16384) == 16384)) {
            to_bitField0_ |= 16384;
        }
        result.boolField15 = boolField15;
        if (((from_bitField0_ & 32768) == 32768)) {
            to_bitField0_ |= 32768;
        }
        result.boolField16 = boolField16;
        if (((from_bitField0_ & 65536) == 65536)) {
            to_bitField0_ |= 65536;
        }
        result.compressionType = compressionType;
        if (((from_bitField0_ & 131072) == 131072)) {
            to_bitField0_ |= 131072;
        }
        result.stringField18 = stringField18;
        // Freezes the list and drops ownership, so the built message and the builder share it. A
        // later add in the builder copies it first, which keeps built messages unchanged.
        if ((bitField0_ & 262144) == 262144) {
            stringList19 = new UnmodifiableLazyStringList(stringList19);
            bitField0_ = (bitField0_ & ~262144);
        }
        result.stringList19 = stringList19;
        if ((bitField0_ & 524288) == 524288) {
            stringList20 = new UnmodifiableLazyStringList(stringList20);
            bitField0_ = (bitField0_ & ~524288);
        }
        result.stringList20 = stringList20;
        if ((bitField0_ & 1048576) == 1048576) {
            intList21 = Collections.unmodifiableList(intList21);
            bitField0_ = (bitField0_ & ~1048576);
        }
        result.intList21 = intList21;
        if ((bitField0_ & 2097152) == 2097152) {
            stringList22 = new UnmodifiableLazyStringList(stringList22);
            bitField0_ = (bitField0_ & ~2097152);
        }
        result.stringList22 = stringList22;
        // Builder bit 22 becomes message bit 18. Fields 23 to 30 each move down by 4 bits.
        if (((from_bitField0_ & 4194304) == 4194304)) {
            to_bitField0_ |= 262144;
        }
        result.stringField23 = stringField23;
        if (((from_bitField0_ & 8388608) == 8388608)) {
            to_bitField0_ |= 524288;
        }
        result.intField24 = intField24;
        if (((from_bitField0_ & 16777216) == 16777216)) {
            to_bitField0_ |= 1048576;
        }
        result.boolField25 = boolField25;
        if (((from_bitField0_ & 33554432) == 33554432)) {
            to_bitField0_ |= 2097152;
        }
        result.boolField26 = boolField26;
        if (((from_bitField0_ & 67108864) == 67108864)) {
            to_bitField0_ |= 4194304;
        }
        result.boolField27 = boolField27;
        if (((from_bitField0_ & 134217728) == 134217728)) {
            to_bitField0_ |= 8388608;
        }
        result.stringField28 = stringField28;
        if (((from_bitField0_ & 268435456) == 268435456)) {
            to_bitField0_ |= 16777216;
        }
        result.boolField29 = boolField29;
        if (((from_bitField0_ & 536870912) == 536870912)) {
            to_bitField0_ |= 33554432;
        }
        result.boolField30 = boolField30;
        if ((bitField0_ & 1073741824) == 1073741824) {
            longList31 = Collections.unmodifiableList(longList31);
            bitField0_ = (bitField0_ & ~1073741824);
        }
        result.longList31 = longList31;
        // The message's bits contain only translated presence bits, never list ownership bits.
        result.bitField0_ = to_bitField0_;
        return result;
    }

    /**
     * Singular fields present in other overwrite this builder's values; repeated fields are
     * appended.
     */
    public final Config$Settings$Builder mergeFrom(Config$Settings other) {
        // Returns early only for the shared default instance itself. Another empty message goes
        // through the checks with the same effect.
        if (other == Config$Settings.getDefaultInstance()) {
            return this;
        }
        if (other.hasWorkMode()) {
            setWorkMode(other.getWorkMode());
        }
        // String fields copy the stored String or ByteString directly, without the setter's null
        // check.
        if (other.hasStringField2()) {
            bitField0_ |= 2;
            stringField2 = other.stringField2;
        }
        if (other.hasIntField3()) {
            setIntField3(other.getIntField3());
        }
        if (other.hasStringField4()) {
            bitField0_ |= 8;
            stringField4 = other.stringField4;
        }
        if (other.hasIntField5()) {
            setIntField5(other.getIntField5());
        }
        if (other.hasStringField6()) {
            bitField0_ |= 32;
            stringField6 = other.stringField6;
        }
        if (other.hasIntField7()) {
            setIntField7(other.getIntField7());
        }
        if (other.hasStringField8()) {
            bitField0_ |= 128;
            stringField8 = other.stringField8;
        }
        if (other.hasStringField9()) {
            bitField0_ |= 256;
            stringField9 = other.stringField9;
        }
        if (other.hasBoolField10()) {
            setBoolField10(other.getBoolField10());
        }
        if (other.hasWebpSupportStatus()) {
            setWebpSupportStatus(other.getWebpSupportStatus());
        }
        if (other.hasBoolField12()) {
            setBoolField12(other.getBoolField12());
        }
        if (other.hasSpdyVersion()) {
            setSpdyVersion(other.getSpdyVersion());
        }
        if (other.hasIntField14()) {
            setIntField14(other.getIntField14());
        }
        if (other.hasBoolField15()) {
            setBoolField15(other.getBoolField15());
        }
        if (other.hasBoolField16()) {
            setBoolField16(other.getBoolField16());
        }
        if (other.hasCompressionType()) {
            setCompressionType(other.getCompressionType());
        }
        if (other.hasStringField18()) {
            bitField0_ |= 131072;
            stringField18 = other.stringField18;
        }
        // When this list is empty, it adopts other's read-only list and drops ownership, so a
        // later add copies it. Otherwise the elements are appended.
        if (!other.stringList19.isEmpty()) {
            if (stringList19.isEmpty()) {
                stringList19 = other.stringList19;
                bitField0_ = (bitField0_ & ~262144);
            } else {
                ensureStringList19IsMutable();
                stringList19.addAll(other.stringList19);
            }
        }
        if (!other.stringList20.isEmpty()) {
            if (stringList20.isEmpty()) {
                stringList20 = other.stringList20;
                bitField0_ = (bitField0_ & ~524288);
            } else {
                ensureStringList20IsMutable();
                stringList20.addAll(other.stringList20);
            }
        }
        if (!other.intList21.isEmpty()) {
            if (intList21.isEmpty()) {
                intList21 = other.intList21;
                bitField0_ = (bitField0_ & ~1048576);
            } else {
                ensureIntList21IsMutable();
                intList21.addAll(other.intList21);
            }
        }
        if (!other.stringList22.isEmpty()) {
            if (stringList22.isEmpty()) {
                stringList22 = other.stringList22;
                bitField0_ = (bitField0_ & ~2097152);
            } else {
                ensureStringList22IsMutable();
                stringList22.addAll(other.stringList22);
            }
        }
        if (other.hasStringField23()) {
            bitField0_ |= 4194304;
            stringField23 = other.stringField23;
        }
        if (other.hasIntField24()) {
            setIntField24(other.getIntField24());
        }
        if (other.hasBoolField25()) {
            setBoolField25(other.getBoolField25());
        }
        if (other.hasBoolField26()) {
            setBoolField26(other.getBoolField26());
        }
        if (other.hasBoolField27()) {
            setBoolField27(other.getBoolField27());
        }
        if (other.hasStringField28()) {
            bitField0_ |= 134217728;
            stringField28 = other.stringField28;
        }
        if (other.hasBoolField29()) {
            setBoolField29(other.getBoolField29());
        }
        if (other.hasBoolField30()) {
            setBoolField30(other.getBoolField30());
        }
        if (!other.longList31.isEmpty()) {
            if (longList31.isEmpty()) {
                longList31 = other.longList31;
                bitField0_ = (bitField0_ & ~1073741824);
            } else {
                ensureLongList31IsMutable();
                longList31.addAll(other.longList31);
            }
        }
        return this;
    }


    /**
     * Same required fields as the message. For fields 2, 3, 4, 5 and 8 the builder bits equal the
     * message bits.
     */
    public final boolean isInitialized() {
        if (!((bitField0_ & 2) == 2)) {
            return false;
        }
        if (!((bitField0_ & 4) == 4)) {
            return false;
        }
        if (!((bitField0_ & 8) == 8)) {
            return false;
        }
        if (!((bitField0_ & 16) == 16)) {
            return false;
        }
        if (!((bitField0_ & 128) == 128)) {
            return false;
        }
        return true;
    }


    public final Config$Settings$Builder mergeFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * Setters reject null and mark the field present even when the value equals the default.
     */
    public final Config$Settings$Builder setWorkMode(Config$WorkMode value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 1;
        workMode = value;

        return this;
    }

    public final Config$Settings$Builder setStringField2(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 2;
        stringField2 = value;

        return this;
    }

    public final Config$Settings$Builder setIntField3(int value) {
        bitField0_ |= 4;
        intField3 = value;

        return this;
    }

    public final Config$Settings$Builder setStringField4(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 8;
        stringField4 = value;

        return this;
    }

    public final Config$Settings$Builder setIntField5(int value) {
        bitField0_ |= 16;
        intField5 = value;

        return this;
    }

    private Config$Settings$Builder setIntField7(int value) {
        bitField0_ |= 64;
        intField7 = value;

        return this;
    }

    public final Config$Settings$Builder setStringField8(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 128;
        stringField8 = value;

        return this;
    }

    public final Config$Settings$Builder setStringField9(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 256;
        stringField9 = value;

        return this;
    }

    public final Config$Settings$Builder setBoolField10(boolean value) {
        bitField0_ |= 512;
        boolField10 = value;

        return this;
    }

    private Config$Settings$Builder setWebpSupportStatus(Config$WebPSupportStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 1024;
        webpSupportStatus = value;

        return this;
    }

    public final Config$Settings$Builder setBoolField12(boolean value) {
        bitField0_ |= 2048;
        boolField12 = value;

        return this;
    }

    private Config$Settings$Builder setSpdyVersion(Config$SpdyVersion value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 4096;
        spdyVersion = value;

        return this;
    }

    private Config$Settings$Builder setIntField14(int value) {
        bitField0_ |= 8192;
        intField14 = value;

        return this;
    }

    private Config$Settings$Builder setBoolField15(boolean value) {
        bitField0_ |= 16384;
        boolField15 = value;

        return this;
    }

    public final Config$Settings$Builder setBoolField16(boolean value) {
        bitField0_ |= 32768;
        boolField16 = value;

        return this;
    }

    public final Config$Settings$Builder setCompressionType(Config$CompressionType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 65536;
        compressionType = value;

        return this;
    }

    public final Config$Settings$Builder setStringField18(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 131072;
        stringField18 = value;

        return this;
    }
    /**
     * The first call copies the current list into a new LazyStringArrayList and takes ownership.
     * Later adds write directly until buildPartial or clear drops it.
     */
    private void ensureStringList19IsMutable() {
        if ((bitField0_ & 262144) != 262144) {
            stringList19 = new LazyStringArrayList(stringList19);
            bitField0_ |= 262144;
        }
    }

    public final Config$Settings$Builder addStringList19(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureStringList19IsMutable();
        stringList19.add(value);

        return this;
    }
    private void ensureStringList20IsMutable() {
        if ((bitField0_ & 524288) != 524288) {
            stringList20 = new LazyStringArrayList(stringList20);
            bitField0_ |= 524288;
        }
    }
    /**
     * Same rule for field 21, using an ArrayList copy.
     */
    private void ensureIntList21IsMutable() {
        if ((bitField0_ & 1048576) != 1048576) {
            intList21 = new ArrayList<Integer>(intList21);
            bitField0_ |= 1048576;
        }
    }
    private void ensureStringList22IsMutable() {
        if ((bitField0_ & 2097152) != 2097152) {
            stringList22 = new LazyStringArrayList(stringList22);
            bitField0_ |= 2097152;
        }
    }

    public final Config$Settings$Builder addStringList22(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureStringList22IsMutable();
        stringList22.add(value);

        return this;
    }

    private Config$Settings$Builder setIntField24(int value) {
        bitField0_ |= 8388608;
        intField24 = value;

        return this;
    }

    private Config$Settings$Builder setBoolField25(boolean value) {
        bitField0_ |= 16777216;
        boolField25 = value;

        return this;
    }

    private Config$Settings$Builder setBoolField26(boolean value) {
        bitField0_ |= 33554432;
        boolField26 = value;

        return this;
    }

    private Config$Settings$Builder setBoolField27(boolean value) {
        bitField0_ |= 67108864;
        boolField27 = value;

        return this;
    }

    private Config$Settings$Builder setBoolField29(boolean value) {
        bitField0_ |= 268435456;
        boolField29 = value;

        return this;
    }

    private Config$Settings$Builder setBoolField30(boolean value) {
        bitField0_ |= 536870912;
        boolField30 = value;

        return this;
    }
    /**
     * Same rule for field 31.
     */
    private void ensureLongList31IsMutable() {
        if ((bitField0_ & 1073741824) != 1073741824) {
            longList31 = new ArrayList<Long>(longList31);
            bitField0_ |= 1073741824;
        }
    }

    /**
     * A primitive cannot be null, so no check is needed; the value is boxed into the list.
     */
    public final Config$Settings$Builder addLongList31(long value) {
        ensureLongList31IsMutable();
        longList31.add(value);

        return this;
    }

}
