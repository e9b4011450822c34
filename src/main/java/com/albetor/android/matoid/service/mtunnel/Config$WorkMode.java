package com.albetor.android.matoid.service.mtunnel;

import com.google.protobuf.Internal;

/**
 * Wire numbers 0 to 2, with SDK as the default. Any other number maps to null and is dropped on
 * parse.
 */
public enum Config$WorkMode implements Internal.EnumLite {
    SDK(0),
    VPN(1),
    IPTABLES(2);
    /**
     * The protobuf runtime uses this map to look up constants by wire number.
     */
    private static Internal.EnumLiteMap<Config$WorkMode> internalValueMap = new Internal.EnumLiteMap<Config$WorkMode>() {
        @Override
        public Config$WorkMode findValueByNumber(int number) {
            return Config$WorkMode.forNumber(number);
        }
    };
    private final int value;

    Config$WorkMode(int value) {
        this.value = value;
    }


    @Override
    public final int getNumber() {
        return value;
    }

    public static Config$WorkMode forNumber(int index) {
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
