package com.albetor.gen;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by AppInfo and its builder. The has-methods report explicit setting.
 */
public interface SyncPb$AppInfoOrBuilder extends MessageOrBuilder {

	boolean hasCompressionType();

	boolean hasName();

	boolean hasUid();
	
	int getUid();

	String getName();

	SyncPb$CompressionType getCompressionType();

}
