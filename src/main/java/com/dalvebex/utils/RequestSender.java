/*
 * Sends a string to the server as a gzip-compressed POST and returns the reply as text.
 */
package com.dalvebex.utils;

import android.content.Context;

import com.albetor.android.R;

public final class RequestSender {
	
	public static String postEncryptedRequest(Context context, String param, int path_res_id) {
		String result = "";
		
		StringBuilder url = new StringBuilder();
		url.append("http://");
		url.append(context.getResources().getString(R.string.server_url));
		url.append(context.getResources().getString(path_res_id));
		
		byte[] temp = param.getBytes();//需要压缩的数据
		
		try {
			//压缩
			byte[] data = GzipUtil.gzipCompress(temp); 
			//发送请求
			result = HttpPoster.postRequest(url.toString(), data);//服务器返回的数据
		} catch (Exception e) {
	         e.printStackTrace();
        }
		
		return result;
	}
}
