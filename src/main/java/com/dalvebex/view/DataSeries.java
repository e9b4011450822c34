package com.dalvebex.view;

/**
 * XYChartView 的一组数据：每个横轴标签对应一个 Wi-Fi 值和一个 2G/3G 值（MB）
 */
public class DataSeries {
	public String title;
	public String[] labels;
	public float[] wifiValues;
	public float[] mobileValues;

	public DataSeries(String title, String[] labels, float[] wifiValues, float[] mobileValues) {
		this.title = title;
		this.labels = labels;
		this.wifiValues = wifiValues;
		this.mobileValues = mobileValues;
	}
}
