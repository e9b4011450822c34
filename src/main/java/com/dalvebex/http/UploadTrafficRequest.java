/*
 * Adds a time string and a long used amount to the client auth fields for a traffic upload.
 */
package com.dalvebex.http;

public class UploadTrafficRequest extends ClientAuthData{
	private String time;//客户端发送请求接口时间
	private long used;//客户端产生的流量 
	public String getTime() {
		return time;
	}
	public long getUsed() {
		return used;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public void setUsed(long used) {
		this.used = used;
	}
	/**
	 * Prints only time and used, not the inherited auth fields.
	 */
	@Override
	public String toString() {
		return "UploadTrafficRequest [time=" + time + ", used=" + used + "]";
	}
	
	
}
