/*
 * Holds overall original and optimized traffic as longs, both 0 by default, with a toString that
 * prints both; QueryTotalTrafficResponse holds one of these.
 */
package com.dalvebex.http;

public class TotalTrafficData {
	private long original;
	private long optimized;
	public long getOptimized() {
		return optimized;
	}
	public long getOriginal() {
		return original;
	}
	public void setOptimized(long optimized) {
		this.optimized = optimized;
	}
	public void setOriginal(long original) {
		this.original = original;
	}
	@Override
	public String toString() {
		return "TotalTrafficData [original=" + original + ", optimized="
				+ optimized + "]";
	}
	
	
}
