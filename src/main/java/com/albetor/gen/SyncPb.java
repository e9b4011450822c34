package com.albetor.gen;

/**
 * Holds the file descriptor and the per-message descriptors and accessor tables. All of them are
 * filled once, by the static block below, through SyncPb$1.
 */
public final class SyncPb {
  private SyncPb() {}
  
  static com.google.protobuf.Descriptors.Descriptor
    userInfoDescriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      userInfoFieldAccessorTable;
  static com.google.protobuf.Descriptors.Descriptor
    appInfoDescriptor;
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      appInfoFieldAccessorTable;
  
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor of syncPb.proto
    String[] descriptorData = {
      "\n\014syncPb.proto\022\004mato\"M\n\010UserInfo\022\n\n\002id\030\001 "
        	  + "\002(\t\0225\n\020compression_type\030\002 \001(\0162\025.mato.Co"
        	  + "mpressionType:\004HIGH\"[\n\007AppInfo\022\013\n\003uid\030\001 "
        	  + "\002(\005\022\014\n\004name\030\002 \001(\t\0225\n\020compression_type\030\003 "
        	  + "\001(\0162\025.mato.CompressionType:\004HIGH*:\n\017Comp"
        	  + "ressionType\022\010\n\004NONE\020\000\022\007\n\003LOW\020\001\022\n\n\006MEDIUM"
        	  + "\020\002\022\010\n\004HIGH\020\003B\016\n\014com.mato.gen"
    };
    // The assigner stores the built descriptor in the static fields. The empty array means this
    // file depends on no other descriptor files.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new SyncPb$1();
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
