/*
 * Adds string start and end times to the client auth fields for a traffic query, with no check on
 * their format or order.
 */
package com.dalvebex.http;

public class QueryTrafficRequest extends ClientAuthData{
	private String startTime;
	private String endTime;
	
	public String getEndTime() {
		return endTime;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	/**
	 * Prints only the two time fields and leaves out the inherited auth fields.
	 */
	@Override
	public String toString() {
		return "QueryTrafficRequest [startTime=" + startTime + ", endTime="
				+ endTime + "]";
	}

	
	
}
