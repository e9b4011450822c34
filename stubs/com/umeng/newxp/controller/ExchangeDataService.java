package com.umeng.newxp.controller;

/**
 * Stand-in for the Umeng app-exchange (ad) SDK's data source, which no registry serves. The app
 * only creates it and sets autofill; the stand-in serves no ads.
 */
public class ExchangeDataService {
	public int autofill;

	public ExchangeDataService() {
	}
}
