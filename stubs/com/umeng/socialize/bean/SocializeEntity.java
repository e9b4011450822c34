package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social share SDK's share entity (no registry serves the SDK), handed to
 * the post listener; the app does not read it.
 */
public class SocializeEntity {
}
