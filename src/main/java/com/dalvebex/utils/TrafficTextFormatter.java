/*
 * Writes a megabyte amount into a TextView with one decimal, switching to GB at 1024: 1536 shows
 * 1.5GB and 512 shows 512.0MB.
 */
package com.dalvebex.utils;

import android.widget.TextView;

import java.text.DecimalFormat;

public final class TrafficTextFormatter {
    public static void setTrafficText(TextView flowTxtTv, int total) {
        DecimalFormat df = new DecimalFormat("0.0");
        // Dividing in double keeps an int total from being truncated before the 1024 test.
        float f = (float) (((double) total) / 1024);
        if (f >= 1) {
            flowTxtTv.setText(String.format(df.format(f)) + "GB");
        } else {
            flowTxtTv.setText(String.format(df.format(total)) + "MB");
        }
    }

    public static void setTrafficText(TextView flowTxtTv, Float total) {
        DecimalFormat df = new DecimalFormat("0.0");
        float f = (float) (((double) total) / 1024);
        if (f >= 1) {
            flowTxtTv.setText(String.format(df.format(f)) + "GB");
        } else {
            flowTxtTv.setText(String.format(df.format(total)) + "MB");
        }
    }
}
