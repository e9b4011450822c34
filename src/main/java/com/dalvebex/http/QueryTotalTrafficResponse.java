/*
 * Adds an overall TotalTrafficData and an int dayUsed to the server result fields; dayUsed
 * defaults to 0, and the inherited toString prints neither.
 */
package com.dalvebex.http;

public class QueryTotalTrafficResponse extends ServerAuthData {	
	private TotalTrafficData totalTrafficData;
	private int dayUsed;

	public int getDayUsed() {
		return dayUsed;
	}

	public TotalTrafficData getTotalTrafficData() {
		return totalTrafficData;
	}

	public void setDayUsed(int dayUsed) {
		this.dayUsed = dayUsed;
	}

	public void setTotalTrafficData(TotalTrafficData totalTrafficData) {
		this.totalTrafficData = totalTrafficData;
	}



	
}
