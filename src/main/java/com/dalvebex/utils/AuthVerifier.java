/*
 * Checks a request signature. The timestamp must parse in yyyy-MM-dd HH:mm:ss form, and the
 * signature must equal, ignoring case, MobileOS.md5Hex of the timestamp, a fixed string and the
 * data, joined in that order.
 */
package com.dalvebex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class AuthVerifier {
	
	/**
	 * SimpleDateFormat keeps parse state and is not thread-safe, which is why the only method
	 * using this shared instance is synchronized.
	 */
	private final static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * 验证时间戳是否可以解析（误差上限为Long.MAX_VALUE）
	 * @param timestamp
	 * @return
	 */
	private static synchronized boolean isTimestampValid(String timestamp){
		boolean bResult = false;
		try {
			// A string that does not match the pattern throws ParseException, which is logged and
			// yields false; a null timestamp never gets here because verifySignature checks for it
			// first.
			long timestampTime = dateFormat.parse(timestamp).getTime();
			long currentTime = (new Date()).getTime();
			if (Math.abs(currentTime - timestampTime) < Long.MAX_VALUE) {
				bResult = true;
			}
        } catch (ParseException e) {
			Logger.log("AuthenticationUtil",e.getMessage());
        }
		return bResult;
	}
	
	/**
	 * 验证签名有效性
	 * @param timestamp
	 * @param signature
	 * @param data
	 * @return
	 */
	public static boolean verifySignature(String timestamp, String signature, String data) {
		boolean bResult = false;
		// A null data is not rejected: StringBuilder appends it as the text null.
		if (timestamp != null && signature != null) {
			if (isTimestampValid(timestamp)) {
				StringBuilder sb = new StringBuilder();
				sb.append(timestamp);
				sb.append("SIGNATURE_SALT");
				sb.append(data);
				bResult = (signature.equalsIgnoreCase(MobileOS.md5Hex(sb.toString())));
			}
		}
		return bResult;
	}
}
