package com.albetor.android.matoid.service.mtunnel;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Common type for UserInfo and its builder; it declares no accessors.
 */
public interface Config$UserInfoOrBuilder extends MessageLiteOrBuilder {
}
