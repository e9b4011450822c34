package com.dalvebex.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图标转字节：Bitmap 编码为 PNG 字节，存入 TrafficRecord，由适配器用 BitmapFactory.decodeByteArray 读回。
 */
public final class BitmapConverter {
    public static byte[] convert(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
