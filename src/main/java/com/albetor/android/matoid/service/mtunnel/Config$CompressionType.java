package com.albetor.android.matoid.service.mtunnel;

import com.google.protobuf.Internal;

/**
 * Wire numbers 0 to 4. forNumber returns null for any other number, so the parser drops the value
 * and the field keeps its default.
 */
public enum Config$CompressionType implements Internal.EnumLite {
    NONE(0),
    LOW(1),
    MEDIUM(2),
    HIGH(3),
    SMART(4);
    /**
     * The protobuf runtime uses this map to turn a wire number into a constant.
     */
    private static Internal.EnumLiteMap<Config$CompressionType> internalValueMap = new Internal.EnumLiteMap<Config$CompressionType>() {
        @Override
        public Config$CompressionType findValueByNumber(int number) {
            return Config$CompressionType.forNumber(number);
        }
    };
    private final int value;

    Config$CompressionType(int value) {
        this.value = value;
    }


    @Override
    public final int getNumber() {
        return value;
    }


    /**
     * Maps a wire number to a constant, or to null when the number is not listed.
     */
    public static Config$CompressionType forNumber(int index) {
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
