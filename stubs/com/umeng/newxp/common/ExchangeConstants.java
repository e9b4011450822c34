package com.umeng.newxp.common;

/**
 * Stand-in for the Umeng app-exchange (ad) SDK's settings, which no registry serves: the app
 * only sets this flag.
 */
public final class ExchangeConstants {
	public static boolean ONLY_CHINESE;
}
