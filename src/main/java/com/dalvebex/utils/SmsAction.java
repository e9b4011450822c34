package com.dalvebex.utils;

/**
 * Tells SMS handling whether to open settings or send a message.
 */
public enum SmsAction
{
	SMS_SETING,//短信设置
	SEND_SMS//发送短信
}
