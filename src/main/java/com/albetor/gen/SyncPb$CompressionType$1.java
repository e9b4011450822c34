package com.albetor.gen;

import com.google.protobuf.Internal;

/**
 * Maps wire numbers to constants. Unknown numbers yield null.
 */
class SyncPb$CompressionType$1 implements Internal.EnumLiteMap<SyncPb$CompressionType> {
    @Override
    public SyncPb$CompressionType findValueByNumber(int number) {
        return SyncPb$CompressionType.valueOf(number);
    }
}
