/*
 * Two raw resource IDs of type 0x05, opened as byte streams with Resources.openRawResource.
 */
package com.albetor.android;

public final class R$raw {
    public static final int busybox_g1 = 0x7f050000;
    public static final int iptables = 0x7f050001;
}
