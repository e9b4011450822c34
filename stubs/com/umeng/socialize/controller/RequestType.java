package com.umeng.socialize.controller;

/**
 * Stand-in for the Umeng social share SDK's service kinds (no registry serves the SDK).
 */
public enum RequestType {
	SOCIAL
}
