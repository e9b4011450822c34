/*
 * Carries seven int usage counters in one mutable bean, which FunctionStatRequest holds; each
 * counter starts at 0, and toString lists all seven in declaration order.
 */
package com.dalvebex.http;

public class CountData {
	/**
	 * Counters are plain ints. The setters accept negatives, and nothing here increments or caps
	 * them, so if a caller adds to a value read from a getter as an int, 2147483647 + 1 wraps to
	 * -2147483648.
	 */
	private int detectionCount;
	private int aboutMatoCount;
	private int compressCount;
	private int warnTrafficCount;
	private int serviceCount;
	private int updateCount;
	private int trafficStatCount;
	/**
	 * Getters and setters are grouped alphabetically rather than in field order, and each only
	 * reads or writes its own field.
	 */
	public int getAboutMatoCount() {
		return aboutMatoCount;
	}
	public int getCompressCount() {
		return compressCount;
	}
	public int getDetectionCount() {
		return detectionCount;
	}
	public int getServiceCount() {
		return serviceCount;
	}
	public int getTrafficStatCount() {
		return trafficStatCount;
	}
	public int getUpdateCount() {
		return updateCount;
	}
	public int getWarnTrafficCount() {
		return warnTrafficCount;
	}
	public void setAboutMatoCount(int aboutMatoCount) {
		this.aboutMatoCount = aboutMatoCount;
	}
	public void setCompressCount(int compressCount) {
		this.compressCount = compressCount;
	}
	public void setDetectionCount(int detectionCount) {
		this.detectionCount = detectionCount;
	}
	public void setServiceCount(int serviceCount) {
		this.serviceCount = serviceCount;
	}
	public void setTrafficStatCount(int trafficStatCount) {
		this.trafficStatCount = trafficStatCount;
	}
	public void setUpdateCount(int updateCount) {
		this.updateCount = updateCount;
	}
	public void setWarnTrafficCount(int warnTrafficCount) {
		this.warnTrafficCount = warnTrafficCount;
	}
	@Override
	public String toString() {
		return "CountData [detectionCount=" + detectionCount
				+ ", aboutMatoCount=" + aboutMatoCount + ", compressCount="
				+ compressCount + ", warnTrafficCount=" + warnTrafficCount
				+ ", serviceCount=" + serviceCount + ", updateCount="
				+ updateCount + ", trafficStatCount=" + trafficStatCount + "]";
	}

	
}
