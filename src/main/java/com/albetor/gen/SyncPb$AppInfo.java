package com.albetor.gen;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Immutable AppInfo message. Its has-bits use 1 for uid, 2 for name and 4 for compressionType, as
 * in the builder. The size and initialized caches stay valid because fields are not changed after
 * build.
 */
public final class SyncPb$AppInfo extends GeneratedMessage implements SyncPb$AppInfoOrBuilder {
  public static final int COMPRESSION_TYPE_FIELD_NUMBER = 3;
  public static final int NAME_FIELD_NUMBER = 2;
  public static final int UID_FIELD_NUMBER = 1;
  /**
   * Shared empty instance with no has-bits set. Its values are filled by the static block below.
   */
  private static final SyncPb$AppInfo defaultInstance = new SyncPb$AppInfo();
  int bitField;
  int uid;
  /**
   * Either a String or a ByteString. The getters swap it for whichever form was asked for last.
   */
  Object name;
  SyncPb$CompressionType compressionType;
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;

  SyncPb$AppInfo(SyncPb$AppInfo$Builder builder, byte b) {
    this(builder);
  }

  static {
    defaultInstance.uid = 0;
    defaultInstance.name = "";
    defaultInstance.compressionType = SyncPb$CompressionType.HIGH;
  }

  private SyncPb$AppInfo() {
    // -1 marks both caches as not yet computed.
    this.memoizedIsInitialized = (byte) -1;
    this.memoizedSerializedSize = -1;
  }

  private SyncPb$AppInfo(SyncPb$AppInfo$Builder builder) {
    super(builder);
    this.memoizedIsInitialized = (byte) -1;
    this.memoizedSerializedSize = -1;
  }

  public static SyncPb$AppInfo getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final SyncPb$AppInfo getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return SyncPb.appInfoDescriptor;
  }

  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable() {
    return SyncPb.appInfoFieldAccessorTable;
  }

  @Override
  public final boolean hasUid() {
    if ((this.bitField & 1) == 1) {
      return true;
    }
    return false;
  }

  @Override
  public final int getUid() {
    return this.uid;
  }

  @Override
  public final boolean hasName() {
    return (this.bitField & 2) == 2;
  }

  @Override
  public final String getName() {
    Object ref = this.name;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    // The String is cached only when the bytes are valid UTF-8, so invalid bytes stay as read and
    // are written back unchanged.
    if (Internal.isValidUtf8(bs)) {
        this.name = s;
    }
    return s;
  }

  private ByteString getNameBytes() {
    Object ref = this.name;
    if (!(ref instanceof String)) {
      return (ByteString) ref;
    }
    // Cached as bytes so that later size and write calls reuse the same encoding.
    ByteString bs = ByteString.copyFromUtf8((String) ref);
    this.name = bs;
    return bs;
  }

  @Override
  public final boolean hasCompressionType() {
    return (this.bitField & 4) == 4;
  }

  @Override
  public final SyncPb$CompressionType getCompressionType() {
    return this.compressionType;
  }

  @Override
  public final boolean isInitialized() {
    // 1 means initialized, 0 means not, and -1 means not yet checked.
    byte memoized = this.memoizedIsInitialized;
    boolean result = true;
    if (memoized != (byte) -1) {
      if (memoized != (byte) 1) {
        result = false;
      }
      return result;
    } else if (hasUid()) {
      this.memoizedIsInitialized = (byte) 1;
      return true;
    } else {
      this.memoizedIsInitialized = (byte) 0;
      return false;
    }
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size cache before writing. The getNameBytes call in it also leaves name in byte
    // form for the write below.
    getSerializedSize();
    if ((this.bitField & 1) == 1) {
      output.writeInt32(1, this.uid);
    }
    if ((this.bitField & 2) == 2) {
      output.writeBytes(2, getNameBytes());
    }
    if ((this.bitField & 4) == 4) {
      output.writeEnum(3, this.compressionType.getNumber());
    }
    // Unknown fields, including unrecognized enum numbers, are written after the known ones.
    getUnknownFields().writeTo(output);
  }

  @Override
  public final int getSerializedSize() {
    int size = this.memoizedSerializedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if ((this.bitField & 1) == 1) {
      // For example, uid 5 takes 2 bytes: one tag byte and one varint byte. A negative uid takes
      // 11 bytes: the tag plus a 10-byte sign-extended varint.
      size = 0 + CodedOutputStream.computeInt32Size(1, this.uid);
    }
    if ((this.bitField & 2) == 2) {
      size += CodedOutputStream.computeBytesSize(2, getNameBytes());
    }
    if ((this.bitField & 4) == 4) {
      size += CodedOutputStream.computeEnumSize(3, this.compressionType.getNumber());
    }
    size += getUnknownFields().getSerializedSize();
    this.memoizedSerializedSize = size;
    return size;
  }

  @Override
  protected final Object writeReplace() throws ObjectStreamException {
    return super.writeReplace();
  }

  @Override
  protected final Message.Builder newBuilderForType(BuilderParent parent) {
    return new SyncPb$AppInfo$Builder(parent, (byte) 0);
  }

  @Override
  public final SyncPb$AppInfo$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public final SyncPb$AppInfo$Builder toBuilder() {
    return newBuilder(this);
  }

  public static SyncPb$AppInfo$Builder newBuilder() {
    return SyncPb$AppInfo$Builder.create();
  }

  public static SyncPb$AppInfo$Builder newBuilder(SyncPb$AppInfo prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public static SyncPb$AppInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
    // buildParsed rejects input that lacks uid.
    return SyncPb$AppInfo$Builder.buildParsed(newBuilder().mergeFrom(data));
  }

  public static SyncPb$AppInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return SyncPb$AppInfo$Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
  }

  public static SyncPb$AppInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return SyncPb$AppInfo$Builder.buildParsed(newBuilder().mergeFrom(data));
  }

  public static SyncPb$AppInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return SyncPb$AppInfo$Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
  }

  public static SyncPb$AppInfo parseFrom(InputStream input) throws IOException {
    return SyncPb$AppInfo$Builder.buildParsed(newBuilder().mergeFrom(input));
  }

  public static SyncPb$AppInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return SyncPb$AppInfo$Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
  }

  public static SyncPb$AppInfo parseDelimitedFrom(InputStream input) throws IOException {
    SyncPb$AppInfo$Builder builder = newBuilder();
    // mergeDelimitedFrom returns false when the stream ends before any message, so null marks end
    // of stream rather than an empty message.
    if (builder.mergeDelimitedFrom(input)) {
      return SyncPb$AppInfo$Builder.buildParsed(builder);
    }
    return null;
  }

  public static SyncPb$AppInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    SyncPb$AppInfo$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return SyncPb$AppInfo$Builder.buildParsed(builder);
    }
    return null;
  }

  public static SyncPb$AppInfo parseFrom(CodedInputStream input) throws IOException {
    return SyncPb$AppInfo$Builder.buildParsed(newBuilder().mergeFrom(input));
  }

  public static SyncPb$AppInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return SyncPb$AppInfo$Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
  }
}
