package com.dalvebex.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UsageParserTest {

	@Test
	public void readsTheMonthUsedFromEachOperatorsReply() {
		assertEquals("25.36", UsageParser.extractUsage("截至本日，您本月已使用国内流量25.36兆字节；剩余974.64兆字节。", "10001"));
		assertEquals("45.5", UsageParser.extractUsage("尊敬的客户，您本月已使用GPRS流量45.5M，剩余54.5M。", "10086"));
		assertEquals("120", UsageParser.extractUsage("您好！您本月已使用流量120M，套餐内剩余80M。", "10010"));
	}

	@Test
	public void findsNothingInOtherRepliesOrFromOtherSenders() {
		// the telecom reply counts in 兆字节, so an "M" reply from 10001 is not read
		assertEquals("", UsageParser.extractUsage("您本月已使用流量120M。", "10001"));
		assertEquals("", UsageParser.extractUsage("您的话费余额为12.50元。", "10086"));
		assertEquals("", UsageParser.extractUsage("您本月已使用流量120M。", "10000"));
	}
}
