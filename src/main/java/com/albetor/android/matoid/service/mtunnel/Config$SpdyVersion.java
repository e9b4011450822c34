package com.albetor.android.matoid.service.mtunnel;

import com.google.protobuf.Internal;

/**
 * Wire numbers start at 2. Numbers 0 and 1 map to null and are dropped on parse. The default,
 * SPDY3, is therefore not the zero value.
 */
public enum Config$SpdyVersion implements Internal.EnumLite {
    SPDY2(2),
    SPDY3(3);
    /**
     * Lets the protobuf runtime resolve wire numbers through forNumber.
     */
    private static Internal.EnumLiteMap<Config$SpdyVersion> internalValueMap = new Internal.EnumLiteMap<Config$SpdyVersion>() {
        @Override
        public Config$SpdyVersion findValueByNumber(int number) {
            return Config$SpdyVersion.forNumber(number);
        }
    };
    private final int value;

    Config$SpdyVersion(int value) {
        this.value = value;
    }


    @Override
    public final int getNumber() {
        return value;
    }


    public static Config$SpdyVersion forNumber(int index) {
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
