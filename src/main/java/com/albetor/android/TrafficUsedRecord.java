/*
 * Holds one row's timestamp in milliseconds plus its download and upload amounts, all zero until
 * the caller sets them. TrafficUsedDetailAdapter reads these fields directly.
 */
package com.albetor.android;

/**
 * 查看流量使用记录的记录。
 */
final class TrafficUsedRecord
{
	final TrafficUsedDetail detail;
	
	public long timestamp;
	public long download;
	public long upload;
	
	TrafficUsedRecord(TrafficUsedDetail trafficUsedDetail)
	{
	    super();
		detail = trafficUsedDetail;
	    this.timestamp = 0;
	    this.download = 0;
	    this.upload = 0;
	}
}
