/*
 * Two kinds of traffic value: OTHER covers every value that is not TRAFFIC_COMBO_TOTAL.
 */
package com.dalvebex.utils;

/**
 * 描述：流量值类别
 */
public enum TrafficType
{
	TRAFFIC_COMBO_TOTAL,//套餐总流量
	OTHER;

}
