package com.albetor.gen;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Mutable builder for AppInfo. In bitField, bit 1 marks uid as set, bit 2 name and bit 4
 * compressionType. A field can hold its default value while its bit is clear.
 */
public final class SyncPb$AppInfo$Builder extends com.google.protobuf.GeneratedMessage.Builder<SyncPb$AppInfo$Builder> implements SyncPb$AppInfoOrBuilder {
  private int bitField;
  private int uid;
  /**
   * Holds either a String or the ByteString read from input. getName converts it to a String on
   * first read.
   */
  private Object name = "";
  private SyncPb$CompressionType compressionType = SyncPb$CompressionType.HIGH;

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return SyncPb.appInfoDescriptor;
  }

  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return SyncPb.appInfoFieldAccessorTable;
  }

  SyncPb$AppInfo$Builder() {
    boolean useFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
  }

  private SyncPb$AppInfo$Builder(GeneratedMessage.BuilderParent parent) {
    super(parent);
    boolean useFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
  }

  SyncPb$AppInfo$Builder(GeneratedMessage.BuilderParent parent, byte b) {
    this(parent);
  }

  static SyncPb$AppInfo$Builder create() {
    return new SyncPb$AppInfo$Builder();
  }

  /**
   * Used by the parse methods, so a missing uid surfaces as InvalidProtocolBufferException instead
   * of UninitializedMessageException.
   */
  static SyncPb$AppInfo buildParsed(SyncPb$AppInfo$Builder builder) throws InvalidProtocolBufferException {
    SyncPb$AppInfo result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  @Override
  public SyncPb$AppInfo$Builder clear() {
    super.clear();
    this.uid = 0;
    // -2, -3 and -5 are ~1, ~2 and ~4, so each clears one has-bit. For example, 7 & -3 = 5 leaves
    // uid and compressionType set.
    this.bitField &= -2;
    this.name = "";
    this.bitField &= -3;
    this.compressionType = SyncPb$CompressionType.HIGH;
    this.bitField &= -5;
    return this;
  }

  @Override
  public SyncPb$AppInfo$Builder clone() {
    // Goes through a partial build so that an uninitialized builder can still be copied.
    return new SyncPb$AppInfo$Builder().mergeFrom(buildPartial());
  }

  @Override
  public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
    return SyncPb$AppInfo.getDescriptor();
  }

  @Override
  public SyncPb$AppInfo getDefaultInstanceForType() {
    return SyncPb$AppInfo.getDefaultInstance();
  }

  @Override
  public SyncPb$AppInfo build() {
    SyncPb$AppInfo result = buildPartial();
    if (result.isInitialized()) {
      return result;
    }
    throw newUninitializedMessageException(result);
  }

  @Override
  public SyncPb$AppInfo buildPartial() {
    int to_bitField;
    int from_bitField;
    // Values are copied even when unset. Only the has-bits decide what gets serialized.
    SyncPb$AppInfo result = new SyncPb$AppInfo(this, (byte) 0);
    from_bitField = this.bitField;
    to_bitField = 0;
    if ((from_bitField & 1) == 1) {
      to_bitField = 1;
    }
    result.uid = this.uid;
    if ((from_bitField & 2) == 2) {
      to_bitField |= 2;
    }
    result.name = this.name;
    if ((from_bitField & 4) == 4) {
      to_bitField |= 4;
    }
    result.compressionType = this.compressionType;
    result.bitField =  to_bitField;
    onBuilt();
    return result;
  }

  @Override
  public SyncPb$AppInfo$Builder mergeFrom(Message other) {
    if (other instanceof SyncPb$AppInfo) {
      return mergeFrom((SyncPb$AppInfo) other);
    }
    super.mergeFrom(other);
    return this;
  }

  public SyncPb$AppInfo$Builder mergeFrom(SyncPb$AppInfo other) {
    // Identity check, because the shared default instance has nothing to merge. Only fields set in
    // other overwrite this builder's values.
    if (other != SyncPb$AppInfo.getDefaultInstance()) {
      if (other.hasUid()) {
        setUid(other.getUid());
      }
      if (other.hasName()) {
        setName(other.getName());
      }
      if (other.hasCompressionType()) {
        setCompressionType(other.getCompressionType());
      }
      mergeUnknownFields(other.getUnknownFields());
    }
    return this;
  }

  @Override
  public final boolean isInitialized() {
    // uid is the only required field.
    if (hasUid()) {
      return true;
    }
    return false;
  }

  @Override
  public SyncPb$AppInfo$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    int rawValue;
    SyncPb$CompressionType value;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
    while (true) {
      // A tag is field number << 3 | wire type. 8 is field 1 varint, 18 is field 2
      // length-delimited, 24 is field 3 varint, and 0 means end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          setUnknownFields(unknownFields.build());
          onChanged();
          return this;
        case 8:
          this.bitField |= 1;
          this.uid = input.readInt32();
          break;
        case 18:
          this.bitField |= 2;
          this.name = input.readBytes();
          break;
        case 24:
          rawValue = input.readEnum();
          value = SyncPb$CompressionType.valueOf(rawValue);
          // Enum numbers not known here are kept as unknown field 3, so they survive a
          // re-serialize.
          if (value == null) {
            unknownFields.mergeVarintField(3, rawValue);
            break;
          } else {
            this.bitField |= 4;
            this.compressionType =  value;
            break;
          }
        default:
          // False means an end-group tag was read, which ends this message.
          if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
            break;
          } else {
            setUnknownFields(unknownFields.build());
            onChanged();
            return this;
          }
      }
    }
  }

  @Override
  public boolean hasUid() {
    return (this.bitField & 1) == 1;
  }

  @Override
  public int getUid() {
    return this.uid;
  }

  public SyncPb$AppInfo$Builder setUid(int value) {
    this.bitField |= 1;
    this.uid = value;
    onChanged();
    return this;
  }

  public SyncPb$AppInfo$Builder clearUid() {
    this.bitField &= -2;
    this.uid = 0;
    onChanged();
    return this;
  }

  @Override
  public boolean hasName() {
    return (this.bitField & 2) == 2;
  }

  @Override
  public String getName() {
    Object ref = this.name;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((ByteString) ref).toStringUtf8();
    this.name = s;
    return s;
  }

  public SyncPb$AppInfo$Builder setName(String value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.bitField |= 2;
      this.name = value;
      onChanged();
      return this;
    }
  }

  public SyncPb$AppInfo$Builder clearName() {
    this.bitField &= -3;
    // Resets name to the default instance's value, an empty string.
    this.name = SyncPb$AppInfo.getDefaultInstance().getName();
    onChanged();
    return this;
  }

  @Override
  public boolean hasCompressionType() {
    return (this.bitField & 4) == 4;
  }

  @Override
  public SyncPb$CompressionType getCompressionType() {
    return this.compressionType;
  }

  public SyncPb$AppInfo$Builder setCompressionType(SyncPb$CompressionType value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.bitField |= 4;
      this.compressionType = value;
      onChanged();
      return this;
    }
  }

  public SyncPb$AppInfo$Builder clearCompressionType() {
    this.bitField &= -5;
    this.compressionType = SyncPb$CompressionType.HIGH;
    onChanged();
    return this;
  }
}
