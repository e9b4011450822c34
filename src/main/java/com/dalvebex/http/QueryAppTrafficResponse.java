/*
 * Adds a list of per-app traffic entries to the server result fields; the list is stored and
 * returned by reference, not copied.
 */
package com.dalvebex.http;

import java.util.List;

public class QueryAppTrafficResponse extends ServerAuthData {
	private List<AppTrafficData> appTrafficDatas;

	public List<AppTrafficData> getAppTrafficDatas() {
		return appTrafficDatas;
	}

	public void setAppTrafficDatas(List<AppTrafficData> appTrafficDatas) {
		this.appTrafficDatas = appTrafficDatas;
	}
	
	
}
