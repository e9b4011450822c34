/*
 * Exposes static native methods implemented in the exec native library, which the static block
 * loads once when the class first initializes.
 */
package com.albetor.exec;

import java.io.FileDescriptor;

public class Exec {
    public static native FileDescriptor createSubprocess(String str, String[] strArr, String[] strArr2, int[] iArr);

    public static native void close(FileDescriptor fileDescriptor);

    public static native int waitFor(int i);

    public static native void hangupProcessGroup(int i);

    static {
        System.loadLibrary("exec");
    }
}
