package com.dalvebex.domain;

/**
 * The user's data plan as uploaded to the server: pay day, plan size and used traffic in MB,
 * region, carrier, the carrier's query code and number, and the overuse warning.
 */
public class ComboDetail {
	private int payDay;
	private int comboTraffic;
	private float usedTraffic;
	private String location;
	private String carrier;
	private String queryCode;
	private String carrierCode;
	private boolean trafficWarn;
	private int warnThreshold;
	public String getCarrier() {
		return carrier;
	}
	public String getCarrierCode() {
		return carrierCode;
	}
	public int getComboTraffic() {
		return comboTraffic;
	}
	public String getLocation() {
		return location;
	}
	public int getPayDay() {
		return payDay;
	}
	public String getQueryCode() {
		return queryCode;
	}
	public boolean isTrafficWarn() {
		return trafficWarn;
	}
	public float getUsedTraffic() {
		return usedTraffic;
	}
	public int getWarnThreshold() {
		return warnThreshold;
	}
	public void setCarrier(String carrier) {
		this.carrier = carrier;
	}
	public void setCarrierCode(String carrierCode) {
		this.carrierCode = carrierCode;
	}
	public void setComboTraffic(int comboTraffic) {
		this.comboTraffic = comboTraffic;
	}
	public void setLocation(String location) {
		this.location = location;
	}
	public void setPayDay(int payDay) {
		this.payDay = payDay;
	}
	public void setQueryCode(String queryCode) {
		this.queryCode = queryCode;
	}
	public void setTrafficWarn(boolean trafficWarn) {
		this.trafficWarn = trafficWarn;
	}
	public void setUsedTraffic(float usedTraffic) {
		this.usedTraffic = usedTraffic;
	}
	public void setWarnThreshold(int warnThreshold) {
		this.warnThreshold = warnThreshold;
	}
}
