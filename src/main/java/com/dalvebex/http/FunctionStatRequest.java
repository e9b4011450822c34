/*
 * Wraps a CountData with the inherited client auth fields; countData is null until it is set.
 */
package com.dalvebex.http;

public class FunctionStatRequest extends ClientAuthData{
	private CountData countData;

	public CountData getCountData() {
		return countData;
	}

	public void setCountData(CountData countData) {
		this.countData = countData;
	}
	
}
