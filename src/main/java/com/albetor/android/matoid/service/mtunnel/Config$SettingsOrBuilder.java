package com.albetor.android.matoid.service.mtunnel;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Common type for Settings and its builder; it declares no accessors of its own.
 */
public interface Config$SettingsOrBuilder extends MessageLiteOrBuilder {
}
