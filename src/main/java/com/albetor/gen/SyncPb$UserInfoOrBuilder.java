package com.albetor.gen;

import com.google.protobuf.MessageOrBuilder;

/**
 * Read view shared by UserInfo and its builder. The has-methods report explicit setting.
 */
public interface SyncPb$UserInfoOrBuilder extends MessageOrBuilder {

	boolean hasCompressionType();

	boolean hasId();
	
	String getId();

	SyncPb$CompressionType getCompressionType();

}
