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
 * Immutable UserInfo message. Its has-bits use 1 for id and 2 for compressionType, as in the
 * builder. The size and initialized caches stay valid because fields are not changed after build.
 */
public final class SyncPb$UserInfo extends GeneratedMessage implements SyncPb$UserInfoOrBuilder {
  public static final int COMPRESSION_TYPE_FIELD_NUMBER = 2;
  public static final int ID_FIELD_NUMBER = 1;
  /**
   * Shared empty instance with no has-bits set. Its values are filled by the static block below.
   */
  private static final SyncPb$UserInfo defaultInstance = new SyncPb$UserInfo();
  int bitField;
  /**
   * Either a String or a ByteString. The getters swap it for whichever form was asked for last.
   */
  Object id;
  SyncPb$CompressionType compressionType;
  private byte memoizedIsInitialized;
  private int memoizedSerializedSize;

  SyncPb$UserInfo(SyncPb$UserInfo$Builder builder, byte b) {
    this(builder);
  }

  static {
    defaultInstance.id = "";
    defaultInstance.compressionType = SyncPb$CompressionType.HIGH;
  }

  private SyncPb$UserInfo() {
    // -1 marks both caches as not yet computed.
    this.memoizedIsInitialized = (byte) -1;
    this.memoizedSerializedSize = -1;
  }

  private SyncPb$UserInfo(SyncPb$UserInfo$Builder builder) {
    super(builder);
    this.memoizedIsInitialized = (byte) -1;
    this.memoizedSerializedSize = -1;
  }

  public static SyncPb$UserInfo getDefaultInstance() {
    return defaultInstance;
  }

  @Override
  public final SyncPb$UserInfo getDefaultInstanceForType() {
    return defaultInstance;
  }

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return SyncPb.userInfoDescriptor;
  }

  @Override
  protected final FieldAccessorTable internalGetFieldAccessorTable() {
    return SyncPb.userInfoFieldAccessorTable;
  }

  @Override
  public final boolean hasId() {
    if ((this.bitField & 1) == 1) {
      return true;
    }
    return false;
  }

  @Override
  public final String getId() {
    Object ref = this.id;
    if (ref instanceof String) {
      return (String) ref;
    }
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    // The String is cached only when the bytes are valid UTF-8, so invalid bytes stay as read and
    // are written back unchanged.
    if (Internal.isValidUtf8(bs)) {
        this.id = s;
    }
    return s;
  }

  private ByteString getIdBytes() {
    Object ref = this.id;
    if (!(ref instanceof String)) {
      return (ByteString) ref;
    }
    // Cached as bytes so that later size and write calls reuse the same encoding.
    ByteString bs = ByteString.copyFromUtf8((String) ref);
    this.id = bs;
    return bs;
  }

  @Override
  public final boolean hasCompressionType() {
    return (this.bitField & 2) == 2;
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
    } else if (hasId()) {
      this.memoizedIsInitialized = (byte) 1;
      return true;
    } else {
      this.memoizedIsInitialized = (byte) 0;
      return false;
    }
  }

  @Override
  public final void writeTo(CodedOutputStream output) throws IOException {
    // Fills the size cache before writing. The getIdBytes call in it also leaves id in byte form
    // for the write below.
    getSerializedSize();
    if ((this.bitField & 1) == 1) {
      output.writeBytes(1, getIdBytes());
    }
    if ((this.bitField & 2) == 2) {
      output.writeEnum(2, this.compressionType.getNumber());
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
      // For example, id "abc" takes 5 bytes: one tag byte, one length byte and three data bytes.
      size = 0 + CodedOutputStream.computeBytesSize(1, getIdBytes());
    }
    if ((this.bitField & 2) == 2) {
      size += CodedOutputStream.computeEnumSize(2, this.compressionType.getNumber());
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
    return new SyncPb$UserInfo$Builder(parent, (byte) 0);
  }

  @Override
  public final SyncPb$UserInfo$Builder newBuilderForType() {
    return newBuilder();
  }

  @Override
  public final SyncPb$UserInfo$Builder toBuilder() {
    return newBuilder(this);
  }

  public static SyncPb$UserInfo$Builder newBuilder() {
    return SyncPb$UserInfo$Builder.create();
  }

  public static SyncPb$UserInfo$Builder newBuilder(SyncPb$UserInfo prototype) {
    return newBuilder().mergeFrom(prototype);
  }

  public static SyncPb$UserInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
    // buildParsed rejects input that lacks id.
    return SyncPb$UserInfo$Builder.buildParsed(newBuilder().mergeFrom(data));
  }

  public static SyncPb$UserInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return SyncPb$UserInfo$Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
  }

  public static SyncPb$UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return SyncPb$UserInfo$Builder.buildParsed(newBuilder().mergeFrom(data));
  }

  public static SyncPb$UserInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return SyncPb$UserInfo$Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
  }

  public static SyncPb$UserInfo parseFrom(InputStream input) throws IOException {
    return SyncPb$UserInfo$Builder.buildParsed(newBuilder().mergeFrom(input));
  }

  public static SyncPb$UserInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return SyncPb$UserInfo$Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
  }

  public static SyncPb$UserInfo parseDelimitedFrom(InputStream input) throws IOException {
    SyncPb$UserInfo$Builder builder = newBuilder();
    // mergeDelimitedFrom returns false when the stream ends before any message, so null marks end
    // of stream rather than an empty message.
    if (builder.mergeDelimitedFrom(input)) {
      return SyncPb$UserInfo$Builder.buildParsed(builder);
    }
    return null;
  }

  public static SyncPb$UserInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    SyncPb$UserInfo$Builder builder = newBuilder();
    if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
      return SyncPb$UserInfo$Builder.buildParsed(builder);
    }
    return null;
  }

  public static SyncPb$UserInfo parseFrom(CodedInputStream input) throws IOException {
    return SyncPb$UserInfo$Builder.buildParsed(newBuilder().mergeFrom(input));
  }

  public static SyncPb$UserInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return SyncPb$UserInfo$Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
  }
}
