package com.albetor.gen;

import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

class SyncPb$1 implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {

	@Override
	public ExtensionRegistry assignDescriptors(FileDescriptor element) {
		// Must be set first, because the lines below read it back through getDescriptor(). Indices
		// 0 and 1 follow the order the message types appear in the file.
		SyncPb.descriptor = element;
		SyncPb.userInfoDescriptor = SyncPb.getDescriptor().getMessageTypes().get(0);
        SyncPb.userInfoFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(SyncPb.userInfoDescriptor, new String[]{"Id", "CompressionType", }, SyncPb$UserInfo.class, SyncPb$UserInfo$Builder.class);
        SyncPb.appInfoDescriptor = SyncPb.getDescriptor().getMessageTypes().get(1);
        SyncPb.appInfoFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(SyncPb.appInfoDescriptor, new String[]{"Uid", "Name", "CompressionType",}, SyncPb$AppInfo.class, SyncPb$AppInfo$Builder.class);
        // Null means there are no extensions to register.
        return null;
	}

}
