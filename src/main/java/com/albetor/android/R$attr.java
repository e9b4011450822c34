/*
 * Holds attribute resource IDs of type 0x01; entries are sorted by name, so border_color (2) comes
 * before border_width (1).
 */
package com.albetor.android;

public final class R$attr {
    public static final int border = 0x7f010000;
    public static final int border_color = 0x7f010002;
    public static final int border_width = 0x7f010001;
    public static final int circularImageViewStyle = 0x7f010004;
    public static final int shadow = 0x7f010003;
}
