package com.albetor.android.matoid.service.mtunnel;

import com.google.protobuf.Internal;

/**
 * Wire numbers 0 to 2. forNumber returns null otherwise, so the parser drops the value and
 * WEBP_NONE remains.
 */
public enum Config$WebPSupportStatus implements Internal.EnumLite {
    WEBP_NONE(0),
    WEBP_NOALPHA(1),
    WEBP_ALL(2);
    /**
     * The protobuf runtime resolves wire numbers through forNumber.
     */
    private static Internal.EnumLiteMap<Config$WebPSupportStatus> internalValueMap = new Internal.EnumLiteMap<Config$WebPSupportStatus>() {
        @Override
        public Config$WebPSupportStatus findValueByNumber(int number) {
            return Config$WebPSupportStatus.forNumber(number);
        }
    };
    private final int value;

    Config$WebPSupportStatus(int value) {
        this.value = value;
    }


    @Override
    public final int getNumber() {
        return value;
    }


    public static Config$WebPSupportStatus forNumber(int index) {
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
