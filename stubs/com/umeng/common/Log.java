package com.umeng.common;

/**
 * Stand-in for the Umeng SDK's log switch, which no registry serves: the app only sets it.
 */
public final class Log {
	public static boolean LOG;
}
