package com.albetor.android.matoid.service.vpn;

/**
 * Native helpers for decryption and uid lookup.
 * 
 * 
 */
public class Util {
	public static native String decrypt(String tmp);

	private static native int getUid( int pid );

	/**
	 * Looks up the uid for the given value through native code.
	 */
	public static int uidFor( int srcPid ){
		// Public wrapper around the private native lookup.
		return getUid(srcPid);
	}
}
