/*
 * Defines two protocol-buffer-lite messages, Settings and UserInfo, plus the four enums their
 * fields use, with hand-written parse, size and write logic for each. A message is read by its
 * PARSER, which calls a private constructor that loops over tags from a CodedInputStream. It is
 * written by writeTo, which first runs getSerializedSize to cache the size and the byte forms of
 * its string fields. Each message records which singular fields were present in an int mask named
 * bitField0_; only present singular fields are written, while repeated fields are written whenever
 * they are non-empty. Callers build a message through its nested Builder: setters fill values and
 * presence bits, buildPartial copies them into a new message, and build also rejects a message
 * missing a required field.
 */
package com.albetor.android.matoid.service.mtunnel;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.io.IOException;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Outer holder for the Config message and enum types.
 */
public final class Config {
/**
 * Wire numbers 0, 1 and 2 map to the three constants. forNumber returns null for any other number,
 * and the Settings parser uses that null to drop an unknown value instead of failing.
 */
public enum WorkMode implements Internal.EnumLite {
    SDK(0),
    VPN(1),
    IPTABLES(2);
    /**
     * Lookup adapter for protobuf code that resolves constants by wire number; it delegates to
     * forNumber, so an unknown number yields null here as well.
     */
    private static Internal.EnumLiteMap<WorkMode> internalValueMap = new Internal.EnumLiteMap<WorkMode>() {
        @Override
        public WorkMode findValueByNumber(int number) {
            return WorkMode.forNumber(number);
        }
    };
    /**
     * Wire number used by writeEnum and computeEnumSize. It is fixed per constant and is not tied
     * to ordinal, as SpdyVersion shows.
     */
    private final int value;

    WorkMode(int value) {
        this.value = value;
    }


    @Override
    public final int getNumber() {
        return value;
    }

    /**
     * Maps a wire number back to a constant, for example 1 to VPN. Anything else, such as 3 or -1,
     * gives null, so every caller has to handle null.
     */
    public static WorkMode forNumber(int index) {
        switch (index) {
            case 0:
                return SDK;
            case 1:
                return VPN;
            case 2:
                return IPTABLES;
            default:
                return null;
        }
    }
}

/**
 * Five levels numbered 0 to 4. MEDIUM (2) is what both messages and both builders start from when
 * field compressionType is absent.
 */
public enum CompressionType implements Internal.EnumLite {
    NONE(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3),
    SMART(4);
    private static Internal.EnumLiteMap<CompressionType> internalValueMap = new Internal.EnumLiteMap<CompressionType>() {
        @Override
        public CompressionType findValueByNumber(int number) {
            return CompressionType.forNumber(number);
        }
    };
    private final int value;

    CompressionType(int value) {
        this.value = value;
    }


    @Override
    public final int getNumber() {
        return value;
    }


    /**
     * Example: 4 gives SMART and 5 gives null. A null here makes either parser leave
     * compressionType at MEDIUM with its presence bit clear.
     */
    public static CompressionType forNumber(int index) {
        switch (index) {
            case 0:
                return NONE;
            case 1:
                return LOW;
            case 2:
                return MEDIUM;
            case 3:
                return HIGH;
            case 4:
                return SMART;
            default:
                return null;
        }
    }
}

/**
 * Numbered from 2, so wire number and ordinal differ by two: SPDY2 has ordinal 0 but writes 2.
 * SPDY3 (3) is the default.
 */
public enum SpdyVersion implements Internal.EnumLite {
    SPDY2(2),
    SPDY3(3);
    private static Internal.EnumLiteMap<SpdyVersion> internalValueMap = new Internal.EnumLiteMap<SpdyVersion>() {
        @Override
        public SpdyVersion findValueByNumber(int number) {
            return SpdyVersion.forNumber(number);
        }
    };
    private final int value;

    SpdyVersion(int value) {
        this.value = value;
    }


    @Override
    public final int getNumber() {
        return value;
    }


    /**
     * Only 2 and 3 are accepted. A stream carrying 0 or 1 for field 13 therefore leaves
     * spdyVersion at SPDY3 and hasSpdyVersion false.
     */
    public static SpdyVersion forNumber(int index) {
        switch (index) {
            case 2:
                return SPDY2;
            case 3:
                return SPDY3;
            default:
                return null;
        }
    }
}

/**
 * Numbered 0 to 2, with WEBP_NONE (0) as the default used by Settings and its builder.
 */
public enum WebPSupportStatus implements Internal.EnumLite {
    WEBP_NONE(0),
    WEBP_NOALPHA(1),
    WEBP_ALL(2);
    private static Internal.EnumLiteMap<WebPSupportStatus> internalValueMap = new Internal.EnumLiteMap<WebPSupportStatus>() {
        @Override
        public WebPSupportStatus findValueByNumber(int number) {
            return WebPSupportStatus.forNumber(number);
        }
    };
    private final int value;

    WebPSupportStatus(int value) {
        this.value = value;
    }


    @Override
    public final int getNumber() {
        return value;
    }


    /**
     * Example: 2 gives WEBP_ALL. Any other number gives null, and the parser discards that value.
     */
    public static WebPSupportStatus forNumber(int index) {
        switch (index) {
            case 0:
                return WEBP_NONE;
            case 1:
                return WEBP_NOALPHA;
            case 2:
                return WEBP_ALL;
            default:
                return null;
        }
    }
}

/**
 * Marker interface shared by Settings and Settings.Builder. It declares no accessors of its own.
 */
public interface SettingsOrBuilder extends MessageLiteOrBuilder {
}

/**
 * After parsing or buildPartial, only caches change: the ByteString forms of string fields and the
 * memoized size and initialization flags.
 */
public static final class Settings
        extends GeneratedMessageLite
        implements SettingsOrBuilder {
    /**
     * Every Settings parse path runs through this constructor call. parsePartialFrom does not
     * check required fields itself, so use isInitialized or Builder.build when fields 2, 3, 4, 5
     * and 8 must be present.
     */
    public static Parser<Settings> PARSER = new AbstractParser<Settings>() {
        @Override
        public Settings parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new Settings(input, extensionRegistry);
        }
    }
                                          ;
    /**
     * Presence mask for singular fields. Fields 1 to 18 use bits 1, 2, 4, up to 131072. Repeated
     * fields 19 to 22 take no bit, so field 23 continues at 262144 (1 << 18) and field 30 ends at
     * 33554432 (1 << 25).
     */
    int bitField0_;
    WorkMode workMode;
    /**
     * String fields are stored as Object. The value is a String when set through a builder and a
     * ByteString when read from the wire, and the Bytes accessors convert a String lazily.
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
    WebPSupportStatus webpSupportStatus;
    boolean boolField12;
    SpdyVersion spdyVersion;
    int intField14;
    boolean boolField15;
    boolean boolField16;
    CompressionType compressionType;
    Object stringField18;
    /**
     * Repeated fields have no presence bit. An empty list counts as absent and adds nothing to the
     * size or the output.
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
     * Reads tags until readTag returns 0 at end of input, or until parseUnknownField returns
     * false. Each tag packs (field number << 3) | wire type, so 8 is field 1 as a varint and 18 is
     * field 2 as length-delimited bytes.
     */
    private Settings(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults must be set before reading, because any field absent from the stream keeps the
        // value set here.
        initFields();
        // Local mask of repeated lists that this parse has already replaced with a fresh mutable
        // list. It is kept apart from bitField0_ and is read again in the finally block to freeze
        // those lists.
        int mutable_bitField0_ = 0;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Handles any tag not listed below. A false return from parseUnknownField ends
                    // the loop, the same way tag 0 does.
                    default:
                        if (!parseUnknownField(input,
                                               extensionRegistry,
                                               tag)) {
                            done = true;
                        }
                        break;
                    case 8: {
                        // An enum number that forNumber does not know is read and discarded: the
                        // field keeps its default and its bit stays clear. For example, 7 leaves
                        // workMode at SDK and hasWorkMode false.
                        WorkMode value = WorkMode.forNumber(input.readEnum());
                        if (value != null) {
                            bitField0_ |= 1;
                            workMode = value;
                        }
                        break;
                    }
                    case 18: {
                        bitField0_ |= 2;
                        // Stored as a raw ByteString. Conversion to a String is not done during
                        // parsing.
                        stringField2 = input.readBytes();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 4;
                        // Reads a varint as int32. A repeated tag for the same field overwrites
                        // the value, so the last occurrence wins.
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
                        // Same drop-unknown rule as workMode. Only 0 to 2 set bit 1024.
                        WebPSupportStatus value = WebPSupportStatus.forNumber(input.readEnum());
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
                        // SpdyVersion accepts only 2 and 3, so a 0 or 1 from the stream is dropped
                        // here.
                        SpdyVersion value = SpdyVersion.forNumber(input.readEnum());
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
                    // Field 16 as a varint gives tag 16 << 3 = 128, the first tag in this message
                    // that needs two varint bytes.
                    case 128: {
                        bitField0_ |= 32768;
                        boolField16 = input.readBool();
                        break;
                    }
                    case 136: {
                        CompressionType value = CompressionType.forNumber(input.readEnum());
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
                        // Lists start as the shared empty constant, so the first element of this
                        // parse swaps in a new LazyStringArrayList. Later elements reuse it.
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
                    // Unpacked form: each element arrives with its own tag, 21 << 3 | 0 = 168.
                    case 168: {
                        if ((mutable_bitField0_ & 1048576) != 1048576) {
                            intList21 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 1048576;
                        }
                        intList21.add(input.readInt32());
                        break;
                    }
                    // Tag 170 is field 21 with wire type 2, the packed form: a length prefix
                    // followed by back-to-back varints. Both 168 and 170 feed the same list, so a
                    // stream may mix the two forms.
                    case 170: {
                        int length = input.readRawVarint32();
                        // pushLimit confines reads to the packed bytes. The returned outer limit
                        // must be restored with popLimit, or the rest of the message would be cut
                        // off.
                        int limit = input.pushLimit(length);
                        // The list is created only when the block has bytes, so an empty packed
                        // block leaves the shared empty list untouched.
                        if ((mutable_bitField0_ & 1048576) != 1048576 && input.getBytesUntilLimit() > 0) {
                            intList21 = new ArrayList<Integer>();
                            mutable_bitField0_ |= 1048576;
                        }
                        // Reads varints until the length prefix is used up. A block ending inside
                        // a varint makes readInt32 throw.
                        while (input.getBytesUntilLimit() > 0) {
                            intList21.add(input.readInt32());
                        }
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
                    // Field 23 takes presence bit 262144 here. In the builder, the same bit means
                    // list 19 is mutable.
                    case 186: {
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
                    // Tag 248 is 31 << 3 with varint wire type, one element per tag.
                    case 248: {
                        // Bit 1073741824 (1 << 30) marks list 31 as created in the local mask, the
                        // same bit the builder uses for that list.
                        if ((mutable_bitField0_ & 1073741824) != 1073741824) {
                            longList31 = new ArrayList<Long>();
                            mutable_bitField0_ |= 1073741824;
                        }
                        longList31.add(input.readInt64());
                        break;
                    }
                    // Packed form of field 31: 31 << 3 | 2 = 250. It is handled the same way as
                    // the packed field 21 above.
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
            // Attaching this partly filled message lets a caller such as Builder.mergeFromStream
            // keep the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so that callers see one exception type, with the
            // partial message attached as well.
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
            // Runs on every exit, after success or after an exception.
            makeExtensionsImmutable();
        }
    }

    /**
     * Builder.buildPartial calls this and then assigns every field and the mask itself. The
     * superclass constructor sets none of them.
     */
    Settings(GeneratedMessageLite.Builder builder) {
        super(builder);

    }

    /**
     * Used only for the default instance. Its fields stay at Java zero values until the static
     * block calls initFields.
     */
    private Settings() {
    }

    /**
     * Shared instance with every presence bit clear. Builder.mergeFrom returns early when given
     * this exact object.
     */
    private static final Settings defaultInstance;

    public static Settings getDefaultInstance() {
        return defaultInstance;
    }
    /**
     * Returns the UTF-8 bytes. A String is converted once and the ByteString is written back into
     * the field, so later size and write calls reuse it.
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
    /**
     * Same lazy conversion and caching as for field 2, applied to field 4.
     */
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
    /**
     * Field 8 is required, so on a built message this accessor normally sees a value set by a
     * builder or the parser.
     */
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
    /**
     * Same conversion for field 18. An unset field converts the default "" to an empty ByteString,
     * though the size and write paths only call this when the bit is set.
     */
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
     * Sets the field defaults. Several are non-zero: boolField10, 12, 15, 25, 26 and 29 are true,
     * intField14 is 1, spdyVersion is SPDY3 and compressionType is MEDIUM. These must stay equal
     * to the Builder's initializers and clear(), or an unset field would read differently on each
     * side.
     */
    private void initFields() {
        workMode = WorkMode.SDK;
        stringField2 = "";
        intField3 = 0;
        stringField4 = "";
        intField5 = 0;
        stringField6 = "";
        intField7 = 0;
        stringField8 = "";
        stringField9 = "";
        boolField10 = true;
        webpSupportStatus = WebPSupportStatus.WEBP_NONE;
        boolField12 = true;
        spdyVersion = SpdyVersion.SPDY3;
        intField14 = 1;
        boolField15 = true;
        boolField16 = false;
        compressionType = CompressionType.MEDIUM;
        stringField18 = "";
        // Shared immutable empties. The parser and the builder replace them with their own list
        // before adding anything.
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
     * -1 means not yet checked, 0 means a required field is missing and 1 means complete. The
     * answer can be cached because presence bits do not change once the message is visible.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * The has methods read bitField0_. The get methods return the stored value, which is the
     * default whenever the bit is clear.
     */
    public final boolean hasWorkMode() {
        return ((bitField0_ & 1) == 1);
    }

    /**
     * Returns SDK when the field is absent, so use hasWorkMode to tell an unset field from an
     * explicit SDK.
     */
    public final WorkMode getWorkMode() {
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

    /**
     * Reads true when the field is unset, because initFields defaults boolField10 to true.
     */
    public final boolean getBoolField10() {
        return boolField10;
    }

    public final boolean hasWebpSupportStatus() {
        return ((bitField0_ & 1024) == 1024);
    }

    public final WebPSupportStatus getWebpSupportStatus() {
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

    public final SpdyVersion getSpdyVersion() {
        return spdyVersion;
    }

    public final boolean hasIntField14() {
        return ((bitField0_ & 8192) == 8192);
    }

    /**
     * Reads 1 when the field is unset, the default from initFields.
     */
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

    public final CompressionType getCompressionType() {
        return compressionType;
    }

    public final boolean hasStringField18() {
        return ((bitField0_ & 131072) == 131072);
    }

    /**
     * Tests 262144, not the builder's 4194304 for the same field, because buildPartial shifts the
     * bits for fields 23 to 30 down by four.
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

    public final Parser<Settings> getParserForType() {
        return PARSER;
    }

    /**
     * -1 until getSerializedSize first runs, and then the cached total.
     */
    private int memoizedSerializedSize = -1;


    /**
     * For each present singular field, adds its tag and encoded value; for each list element, adds
     * a two-byte tag and its value. The total is cached after the first call.
     */
    public final int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (((bitField0_ & 1) == 1)) {
            size += CodedOutputStream.computeEnumSize(1, workMode.getNumber());
        }
        if (((bitField0_ & 2) == 2)) {
            // Calling the Bytes accessor here caches the ByteString, so writeTo does not encode
            // the same String again.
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
            // Each element costs its length-prefixed bytes plus a tag. For field 19 the tag is 19
            // << 3 | 2 = 154, which needs two varint bytes, hence 2 * size. Example: two empty
            // strings cost 2 × 1 + 2 × 2 = 6 bytes.
            int dataSize = 0;
            for (int i = 0; i < stringList19.size(); i++) {
                dataSize += CodedOutputStream
                        .computeBytesSizeNoTag(stringList19.getByteString(i));
            }
            size += dataSize;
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
            // Sized unpacked, matching writeTo, which emits one tag 168 per element.
            // computeInt32SizeNoTag gives 10 bytes for a negative value, because int32 negatives
            // are sign-extended to 64 bits on the wire.
            int dataSize = 0;
            for (int i = 0; i < intList21.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag(intList21.get(i));
            }
            size += dataSize;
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
            // Field 31 also needs a two-byte tag. Example: a single element 300 takes 2 value
            // bytes plus 2 tag bytes, adding 4.
            int dataSize = 0;
            for (int i = 0; i < longList31.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt64SizeNoTag(longList31.get(i));
            }
            size += dataSize;
            size += 2 * longList31.size();
        }
        // Caching holds because fields and lists are only assigned during parsing or inside
        // buildPartial, before the message reaches a caller.
        memoizedSerializedSize = size;
        return size;
    }


    /**
     * Required fields are 2, 3, 4, 5 and 8. If any is missing, the message is incomplete and
     * Builder.build throws. Presence bits decide, not values, so an empty string set explicitly
     * counts as present.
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


    /**
     * Returns a fresh empty builder, not one copied from this message.
     */
    public final MessageLite.Builder newBuilderForType() {
        return Settings.Builder.create();
    }

    public static Settings.Builder newBuilder() {
        return Settings.Builder.create();
    }

    /**
     * Copies through Builder.mergeFrom, so presence bits carry over. The builder shares this
     * message's non-empty lists until its next add, when it copies them.
     */
    public final MessageLite.Builder toBuilder() {
        return newBuilder().mergeFrom(this);
    }

    /**
     * Defers to GeneratedMessageLite's replacement object for Java serialization.
     */
    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes fields in field-number order, with lists 19 to 22 placed between fields 18 and 23.
     * Absent singular fields are left out entirely rather than written as defaults.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Runs the size pass first. The writes below do not read its result, but the call fills
        // the size cache and the ByteString caches of the string fields.
        getSerializedSize();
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
        // Each string is written with its own tag. Empty strings are still written, as tag plus a
        // zero length.
        for (int i = 0; i < stringList19.size(); i++) {
            output.writeBytes(19, stringList19.getByteString(i));
        }
        for (int i = 0; i < stringList20.size(); i++) {
            output.writeBytes(20, stringList20.getByteString(i));
        }
        // Written unpacked, one tag 168 per element. The parser accepts this form as well as the
        // packed one.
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
        // Written unpacked with tag 248, matching the per-element tag counted in
        // getSerializedSize.
        for (int i = 0; i < longList31.size(); i++) {
            output.writeInt64(31, longList31.get(i));
        }
    }

    static {
        // Built directly rather than through a builder, so no presence bit is set and every getter
        // returns its default.
        defaultInstance = new Settings();
        defaultInstance.initFields();
    }

/**
 * Mutable collector for Settings, with a different bit layout. Bits 262144 to 2097152 mean lists
 * 19 to 22 are privately mutable, and 1073741824 does the same for list 31. Singular fields 23 to
 * 30 therefore sit four bits higher than in Settings; field 23 is 4194304 here and 262144 there.
 */
public static final class Builder
        extends GeneratedMessageLite.Builder<Settings, Settings.Builder>
        implements SettingsOrBuilder {
    private int bitField0_;
    /**
     * These initializers mirror Settings.initFields, so an unset builder field builds the same
     * default the parser would produce.
     */
    private WorkMode workMode = WorkMode.SDK;
    private Object stringField2 = "";
    private int intField3;
    private Object stringField4 = "";
    private int intField5;
    private Object stringField6 = "";
    private int intField7;
    private Object stringField8 = "";
    private Object stringField9 = "";
    private boolean boolField10 = true;
    private WebPSupportStatus webpSupportStatus = WebPSupportStatus.WEBP_NONE;
    private boolean boolField12 = true;
    private SpdyVersion spdyVersion = SpdyVersion.SPDY3;
    private int intField14 = 1;
    private boolean boolField15 = true;
    private boolean boolField16;
    private CompressionType compressionType = CompressionType.MEDIUM;
    private Object stringField18 = "";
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

    Builder() {
    }

    static Settings.Builder create() {
        return new Settings.Builder();
    }

    /**
     * Parses a whole message and merges it into this builder. On a parse error, the partly read
     * message is still merged in the finally block before the exception reaches the caller, so the
     * builder may keep fields from a bad stream.
     */
    private Settings.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        Settings parsedMessage = null;
        try {
            parsedMessage = Settings.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            // Recovers whatever the constructor read before failing, which it attached through
            // setUnfinishedMessage.
            parsedMessage = (Settings) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Restores every field to its default and clears each presence bit and list-mutability bit,
     * one mask per field.
     */
    @Override
    public final Settings.Builder clear() {
        // Lets the superclass reset its own state before the fields are reset here.
        super.clear();
        workMode = WorkMode.SDK;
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
        webpSupportStatus = WebPSupportStatus.WEBP_NONE;
        bitField0_ = (bitField0_ & ~1024);
        boolField12 = true;
        bitField0_ = (bitField0_ & ~2048);
        spdyVersion = SpdyVersion.SPDY3;
        bitField0_ = (bitField0_ & ~4096);
        intField14 = 1;
        bitField0_ = (bitField0_ & ~8192);
        boolField15 = true;
        bitField0_ = (bitField0_ & ~16384);
        boolField16 = false;
        bitField0_ = (bitField0_ & ~32768);
        compressionType = CompressionType.MEDIUM;
        bitField0_ = (bitField0_ & ~65536);
        stringField18 = "";
        bitField0_ = (bitField0_ & ~131072);
        // Resetting to the shared empty list with its mutable bit cleared makes the next add copy
        // first, instead of writing into the constant.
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

    /**
     * Goes through buildPartial, which also freezes this builder's lists and clears their mutable
     * bits. The clone then shares those frozen lists, and each side copies before its next add.
     */
    @Override
    public final Settings.Builder clone() {
        return create().mergeFrom(buildPartial());
    }


    @Override
    public final Settings getDefaultInstanceForType() {
        return Settings.getDefaultInstance();
    }

    /**
     * buildPartial does not check required fields; this method adds that check on the built
     * message.
     */
    public final Settings build() {
        Settings result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }


    /**
     * Creates a new message on each call, and the builder stays usable afterwards.
     */
    public final Settings buildPartial() {
        Settings result = new Settings(this);
        // Reads presence from a snapshot of the builder mask and builds a fresh mask for the
        // message, because the two layouts differ above field 18.
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 1) == 1)) {
            to_bitField0_ |= 1;
        }
        // Values are copied whether or not their bit is set, so an unset field carries its default
        // into the message.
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
        // Freezes the list before handing it over and drops the builder's mutable flag, so the
        // message never sees later builder adds. The next add goes to a copy made by
        // ensureStringList19IsMutable.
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
        // Builder bit 4194304 (1 << 22) for field 23 becomes message bit 262144 (1 << 18). The
        // same four-bit shift applies through field 30, for example 536870912 to 33554432.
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
        // Uses the live mask, not the snapshot, because this branch also clears the bit on the
        // builder.
        if ((bitField0_ & 1073741824) == 1073741824) {
            longList31 = Collections.unmodifiableList(longList31);
            bitField0_ = (bitField0_ & ~1073741824);
        }
        result.longList31 = longList31;
        // The message mask holds only presence bits. List state is not carried over, because the
        // message has no list bits.
        result.bitField0_ = to_bitField0_;
        return result;
    }

    /**
     * Fields present in other overwrite this builder's values, while lists are appended with
     * duplicates kept. Passing the default instance returns at once by identity; any other empty
     * message reaches the same result by checking each field.
     */
    public final Settings.Builder mergeFrom(Settings other) {
        if (other == Settings.getDefaultInstance()) {
            return this;
        }
        if (other.hasWorkMode()) {
            setWorkMode(other.getWorkMode());
        }
        // String fields copy the raw Object, String or ByteString, and set the builder bit
        // directly, because the public setters accept only String.
        if (other.hasStringField2()) {
            bitField0_ |= 2;
            stringField2 = other.stringField2;
        }
        if (other.hasIntField3()) {
            // setPort writes intField3 and sets bit 4, the same bit hasIntField3 reads in the
            // built message.
            setPort(other.getIntField3());
        }
        if (other.hasStringField4()) {
            bitField0_ |= 8;
            stringField4 = other.stringField4;
        }
        if (other.hasIntField5()) {
            setRemotePort(other.getIntField5());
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
            setEnabled(other.getBoolField10());
        }
        if (other.hasWebpSupportStatus()) {
            setWebpSupportStatus(other.getWebpSupportStatus());
        }
        if (other.hasBoolField12()) {
            setLowBandwidth(other.getBoolField12());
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
            setBypassRemote(other.getBoolField16());
        }
        if (other.hasCompressionType()) {
            setCompressionType(other.getCompressionType());
        }
        if (other.hasStringField18()) {
            bitField0_ |= 131072;
            stringField18 = other.stringField18;
        }
        // If this builder's list is empty, it adopts other's list object and marks it not mutable,
        // so a later add copies it instead of changing other's list. Otherwise it copies first and
        // appends. Example: builder [a] merged with other [a, b] gives [a, a, b].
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
        // Field 23 sets the builder's bit 4194304, while other reports presence through its own
        // bit 262144.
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
        // Field 28 is builder bit 134217728; buildPartial maps it to message bit 8388608.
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
        // Same adopt-or-append rule as the string lists. An adopted list is frozen, and
        // ensureLongList31IsMutable copies it before any add.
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
     * Checks the same required set as Settings.isInitialized, against the builder mask. Fields 2
     * to 8 use the same bits in both layouts, so no remap is needed. The result is not cached
     * because the builder keeps changing.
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


    /**
     * Delegates to mergeFromStream, so a failing stream can still leave partial fields merged into
     * this builder.
     */
    public final Settings.Builder mergeFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * Null is rejected before any state changes, so a failed call leaves the builder as it was.
     * The same holds for every setter below that checks for null.
     */
    public final Settings.Builder setWorkMode(WorkMode value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 1;
        workMode = value;

        return this;
    }

    /**
     * Stores the String as given. Conversion to UTF-8 bytes happens later, in the built message's
     * Bytes accessor.
     */
    public final Settings.Builder setHost(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 2;
        stringField2 = value;

        return this;
    }

    /**
     * Has no range check: any int, negatives included, is stored and later written as int32.
     */
    public final Settings.Builder setPort(int value) {
        bitField0_ |= 4;
        intField3 = value;

        return this;
    }

    public final Settings.Builder setRemoteHost(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 8;
        stringField4 = value;

        return this;
    }

    /**
     * Writes intField5 and sets bit 16, one of the required fields.
     */
    public final Settings.Builder setRemotePort(int value) {
        bitField0_ |= 16;
        intField5 = value;

        return this;
    }

    /**
     * Reached here from mergeFrom when other has field 7.
     */
    private Settings.Builder setIntField7(int value) {
        bitField0_ |= 64;
        intField7 = value;

        return this;
    }

    /**
     * Sets field 8, the last of the required fields checked by build.
     */
    public final Settings.Builder setPackageName(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 128;
        stringField8 = value;

        return this;
    }

    public final Settings.Builder setDeviceId(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 256;
        stringField9 = value;

        return this;
    }

    /**
     * Setting boolField10 to its default true still sets bit 512, so the field is written to the
     * stream and hasBoolField10 reports true.
     */
    public final Settings.Builder setEnabled(boolean value) {
        bitField0_ |= 512;
        boolField10 = value;

        return this;
    }

    private Settings.Builder setWebpSupportStatus(WebPSupportStatus value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 1024;
        webpSupportStatus = value;

        return this;
    }

    /**
     * An explicit true is still marked present, even though true is also the default.
     */
    public final Settings.Builder setLowBandwidth(boolean value) {
        bitField0_ |= 2048;
        boolField12 = value;

        return this;
    }

    private Settings.Builder setSpdyVersion(SpdyVersion value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 4096;
        spdyVersion = value;

        return this;
    }

    private Settings.Builder setIntField14(int value) {
        bitField0_ |= 8192;
        intField14 = value;

        return this;
    }

    private Settings.Builder setBoolField15(boolean value) {
        bitField0_ |= 16384;
        boolField15 = value;

        return this;
    }

    /**
     * An explicit false is written even though it equals the default, because presence comes from
     * bit 32768, not from the value.
     */
    public final Settings.Builder setBypassRemote(boolean value) {
        bitField0_ |= 32768;
        boolField16 = value;

        return this;
    }

    /**
     * The value's wire number, 0 to 4, is what gets written for field 17.
     */
    public final Settings.Builder setCompressionType(CompressionType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 65536;
        compressionType = value;

        return this;
    }

    /**
     * Sets field 18, the last singular field before the lists, using bit 131072.
     */
    public final Settings.Builder setFilesDir(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 131072;
        stringField18 = value;

        return this;
    }
    /**
     * Bit 262144 means the list is a private copy this builder may change. Without it the list may
     * be the shared empty constant, or one owned by a built or merged message, so it is copied
     * first. Copying an empty list gives a new empty one.
     */
    private void ensureStringList19IsMutable() {
        if ((bitField0_ & 262144) != 262144) {
            stringList19 = new LazyStringArrayList(stringList19);
            bitField0_ |= 262144;
        }
    }

    /**
     * Appends the value. Repeated calls and duplicates accumulate until clear resets the list.
     */
    public final Settings.Builder addAllowedHost(String value) {
        if (value == null) {
            throw new NullPointerException();
        }
        ensureStringList19IsMutable();
        stringList19.add(value);

        return this;
    }
    /**
     * Copy-on-write guard for list 20, used by mergeFrom before it appends.
     */
    private void ensureStringList20IsMutable() {
        if ((bitField0_ & 524288) != 524288) {
            stringList20 = new LazyStringArrayList(stringList20);
            bitField0_ |= 524288;
        }
    }
    /**
     * Copy-on-write guard for list 21. It copies into a plain ArrayList, so boxed Integers are
     * kept as they are.
     */
    private void ensureIntList21IsMutable() {
        if ((bitField0_ & 1048576) != 1048576) {
            intList21 = new ArrayList<Integer>(intList21);
            bitField0_ |= 1048576;
        }
    }
    /**
     * Copy-on-write guard for list 22, used by setNetworkDescription and mergeFrom.
     */
    private void ensureStringList22IsMutable() {
        if ((bitField0_ & 2097152) != 2097152) {
            stringList22 = new LazyStringArrayList(stringList22);
            bitField0_ |= 2097152;
        }
    }

    /**
     * Field 22 is a list: each call appends, and HttpHandler calls it once per new builder.
     */
    public final Settings.Builder setNetworkDescription(String value) {
        // Rejects null before touching the list, so a failed call adds no element.
        if (value == null) {
            throw new NullPointerException();
        }
        ensureStringList22IsMutable();
        stringList22.add(value);

        return this;
    }

    /**
     * Bit 8388608 is the builder's bit for field 24; buildPartial maps it to 524288.
     */
    private Settings.Builder setIntField24(int value) {
        bitField0_ |= 8388608;
        intField24 = value;

        return this;
    }

    /**
     * Builder bit 16777216 for field 25 becomes message bit 1048576.
     */
    private Settings.Builder setBoolField25(boolean value) {
        bitField0_ |= 16777216;
        boolField25 = value;

        return this;
    }

    private Settings.Builder setBoolField26(boolean value) {
        bitField0_ |= 33554432;
        boolField26 = value;

        return this;
    }

    /**
     * Bit 67108864 for field 27 becomes 4194304 in the message, the bit hasBoolField27 tests.
     */
    private Settings.Builder setBoolField27(boolean value) {
        bitField0_ |= 67108864;
        boolField27 = value;

        return this;
    }

    /**
     * Bit 268435456 for field 29 becomes 16777216 in the message.
     */
    private Settings.Builder setBoolField29(boolean value) {
        bitField0_ |= 268435456;
        boolField29 = value;

        return this;
    }

    /**
     * Bit 536870912 for field 30 becomes 33554432 in the message.
     */
    private Settings.Builder setBoolField30(boolean value) {
        bitField0_ |= 536870912;
        boolField30 = value;

        return this;
    }
    /**
     * Copy-on-write guard for list 31, keyed on bit 1073741824, the same bit the parser's local
     * mask uses for this list.
     */
    private void ensureLongList31IsMutable() {
        if ((bitField0_ & 1073741824) != 1073741824) {
            longList31 = new ArrayList<Long>(longList31);
            bitField0_ |= 1073741824;
        }
    }

    /**
     * The long is boxed into the list, so no null check is needed. Each value is later written as
     * its own int64 with tag 248.
     */
    public final Settings.Builder addAllowedUid(long value) {
        ensureLongList31IsMutable();
        longList31.add(value);

        return this;
    }

}
}

/**
 * Marker interface shared by UserInfo and its Builder. It declares no accessors.
 */
public interface UserInfoOrBuilder extends MessageLiteOrBuilder {
}

/**
 * Holds three fields: a string (field 1, required), a CompressionType (field 2) and a boolean
 * (field 3). They use presence bits 1, 2 and 4 in both the message and the builder.
 */
public static final class UserInfo
        extends GeneratedMessageLite
        implements UserInfoOrBuilder {
    /**
     * parsePartialFrom builds a message even when field 1 is missing. Call isInitialized to find
     * out.
     */
    public static Parser<UserInfo> PARSER = new AbstractParser<UserInfo>() {
        @Override
        public UserInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new UserInfo(input, extensionRegistry);
        }
    }
                                       ;
    int bitField0_;
    Object stringField1;
    CompressionType compressionType;
    boolean boolField3;

    /**
     * Same loop as in Settings: tag 10 is field 1 as bytes, 16 is field 2 as an enum and 24 is
     * field 3 as a bool. There are no lists, so no local mask or freezing step is needed.
     */
    private UserInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
                    case 10:
                        bitField0_ |= 1;
                        stringField1 = input.readBytes();
                        break;
                    case 16: {
                        // An unknown compression number is discarded, leaving MEDIUM and bit 2
                        // clear.
                        CompressionType value = CompressionType.forNumber(input.readEnum());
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
            // The partial message lets UserInfo.Builder.mergeFromStream keep whatever was read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e.getMessage()).setUnfinishedMessage(this);
        } finally {
            makeExtensionsImmutable();
        }
    }

    UserInfo(GeneratedMessageLite.Builder builder) {
        super(builder);

    }

    private UserInfo() {
    }

    private static final UserInfo defaultInstance;

    public static UserInfo getDefaultInstance() {
        return defaultInstance;
    }
    /**
     * Converts a String to UTF-8 bytes once and caches the ByteString back into the field.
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
     * Defaults: empty string, MEDIUM and false. They must match the Builder's initializers and
     * clear().
     */
    private void initFields() {
        stringField1 = "";
        compressionType = CompressionType.MEDIUM;
        boolField3 = false;
    }

    /**
     * -1 means unchecked, 0 means field 1 is missing and 1 means complete.
     */
    private byte memoizedIsInitialized = -1;

    public final boolean hasStringField1() {
        return ((bitField0_ & 1) == 1);
    }

    public final boolean hasCompressionType() {
        return ((bitField0_ & 2) == 2);
    }

    /**
     * Returns MEDIUM when the field is absent; use hasCompressionType to tell that apart from an
     * explicit MEDIUM.
     */
    public final CompressionType getCompressionType() {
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

    public final Parser<UserInfo> getParserForType() {
        return PARSER;
    }

    private int memoizedSerializedSize = -1;


    /**
     * Worked example: field 1 = "abc" costs 1 tag byte, 1 length byte and 3 data bytes, so 5.
     * Field 3 set to true costs 2, giving 7 in total when field 2 is absent.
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
     * Field 1 is the only required field; compressionType and boolField3 may be absent.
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
        return UserInfo.Builder.create();
    }

    /**
     * Copies presence bits and values into a new builder through mergeFrom.
     */
    public final MessageLite.Builder toBuilder() {
        return UserInfo.Builder.create().mergeFrom(this);
    }

    @Override
    protected final Object writeReplace() throws ObjectStreamException {
        return super.writeReplace();
    }

    /**
     * Writes only the present fields, in field-number order 1, 2, 3.
     */
    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills the size cache and the ByteString cache for field 1 before writing.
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
        // No presence bits are set, so every getter on this instance returns its default.
        defaultInstance = new UserInfo();
        defaultInstance.initFields();
    }

/**
 * Mutable collector for UserInfo. Its bit layout matches the message, so no bits are remapped.
 */
public static final class Builder
        extends GeneratedMessageLite.Builder<UserInfo, UserInfo.Builder>
        implements UserInfoOrBuilder {
    private int bitField0_;
    private Object stringField1 = "";
    private CompressionType compressionType = CompressionType.MEDIUM;
    private boolean boolField3;

    Builder() {
    }

    static UserInfo.Builder create() {
        return new UserInfo.Builder();
    }

    /**
     * Merges the parsed message, or the partial one on error, before any exception propagates to
     * the caller.
     */
    private UserInfo.Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        UserInfo parsedMessage = null;
        try {
            parsedMessage = UserInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
            parsedMessage = (UserInfo) e.getUnfinishedMessage();
            throw e;
        } finally {
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
        }
        return this;
    }

    /**
     * Restores all three defaults and clears their bits.
     */
    @Override
    public final UserInfo.Builder clear() {
        super.clear();
        stringField1 = "";
        bitField0_ = (bitField0_ & ~1);
        compressionType = CompressionType.MEDIUM;
        bitField0_ = (bitField0_ & ~2);
        boolField3 = false;
        bitField0_ = (bitField0_ & ~4);
        return this;
    }

    /**
     * Copies through buildPartial, so the clone and this builder share the same immutable values.
     */
    @Override
    public final UserInfo.Builder clone() {
        return create().mergeFrom(buildPartial());
    }


    @Override
    public final UserInfo getDefaultInstanceForType() {
        return UserInfo.getDefaultInstance();
    }

    /**
     * Throws when field 1 is unset; buildPartial would return the incomplete message instead.
     */
    public final UserInfo build() {
        UserInfo result = buildPartial();
        if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
        }
        return result;
    }


    /**
     * The bit layouts are identical, so each presence bit copies straight across.
     */
    public final UserInfo buildPartial() {
        UserInfo result = new UserInfo(this);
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
     * Passing the default instance returns early by identity. Otherwise, each present field in
     * other overwrites this builder's value.
     */
    public final UserInfo.Builder mergeFrom(UserInfo other) {
        if (other == UserInfo.getDefaultInstance()) {
            return this;
        }
        // Copies the raw Object, String or ByteString, and sets bit 1 directly, since this builder
        // has no setter for field 1.
        if (other.hasStringField1()) {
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


    /**
     * Checks only bit 1, the same required field as UserInfo.isInitialized, and does not cache the
     * result.
     */
    public final boolean isInitialized() {
        if (!((bitField0_ & 1) == 1)) {
            return false;
        }
        return true;
    }


    public final UserInfo.Builder mergeFrom(CodedInputStream input,
                                                   ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return mergeFromStream(input, extensionRegistry);
    }

    /**
     * Called from mergeFrom when other has field 2. Null is rejected before bit 2 is set.
     */
    private UserInfo.Builder setCompressionType(CompressionType value) {
        if (value == null) {
            throw new NullPointerException();
        }
        bitField0_ |= 2;
        compressionType = value;

        return this;
    }

    /**
     * Called from mergeFrom when other has field 3. An explicit false still sets bit 4.
     */
    private UserInfo.Builder setBoolField3(boolean value) {
        bitField0_ |= 4;
        boolField3 = value;

        return this;
    }

}
}
}
