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
 * Mutable builder for UserInfo. In bitField, bit 1 marks id as set and bit 2 marks
 * compressionType. A field can hold its default value while its bit is clear.
 */
public final class SyncPb$UserInfo$Builder extends com.google.protobuf.GeneratedMessage.Builder<SyncPb$UserInfo$Builder> implements SyncPb$UserInfoOrBuilder {
  private int bitField;
  /**
   * Holds either a String or the ByteString read from input. getId converts it to a String on
   * first read.
   */
  private Object id = "";
  private SyncPb$CompressionType compressionType = SyncPb$CompressionType.HIGH;

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    return SyncPb.userInfoDescriptor;
  }

  @Override
  protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
    return SyncPb.userInfoFieldAccessorTable;
  }

  SyncPb$UserInfo$Builder() {
    boolean useFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
  }

  private SyncPb$UserInfo$Builder(GeneratedMessage.BuilderParent parent) {
    super(parent);
    boolean useFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
  }

  SyncPb$UserInfo$Builder(GeneratedMessage.BuilderParent parent, byte b) {
    this(parent);
  }

  static SyncPb$UserInfo$Builder create() {
    return new SyncPb$UserInfo$Builder();
  }

  /**
   * Used by the parse methods, so a missing id surfaces as InvalidProtocolBufferException instead
   * of UninitializedMessageException.
   */
  static SyncPb$UserInfo buildParsed(SyncPb$UserInfo$Builder builder) throws InvalidProtocolBufferException {
    SyncPb$UserInfo result = builder.buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
    }
    return result;
  }

  @Override
  public SyncPb$UserInfo$Builder clear() {
    super.clear();
    this.id = "";
    // -2 and -3 are ~1 and ~2. For example, 3 & -2 = 2 leaves only compressionType set.
    this.bitField &= -2;
    this.compressionType = SyncPb$CompressionType.HIGH;
    this.bitField &= -3;
    return this;
  }

  @Override
  public SyncPb$UserInfo$Builder clone() {
    // Goes through a partial build so that a builder without id can still be copied.
    return new SyncPb$UserInfo$Builder().mergeFrom(buildPartial());
  }

  @Override
  public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
    return SyncPb$UserInfo.getDescriptor();
  }

  @Override
  public SyncPb$UserInfo getDefaultInstanceForType() {
    return SyncPb$UserInfo.getDefaultInstance();
  }

  @Override
  public SyncPb$UserInfo build() {
    SyncPb$UserInfo result = buildPartial();
    if (result.isInitialized()) {
      return result;
    }
    throw newUninitializedMessageException(result);
  }

  @Override
  public SyncPb$UserInfo buildPartial() {
    // Values are copied even when unset. Only the has-bits decide what gets serialized.
    SyncPb$UserInfo result = new SyncPb$UserInfo(this, (byte) 0);
    int from_bitField = this.bitField;
    int to_bitField = 0;
    if ((from_bitField & 1) == 1) {
      to_bitField = 1;
    }
    result.id = this.id;
    if ((from_bitField & 2) == 2) {
      to_bitField |= 2;
    }
    result.compressionType = this.compressionType;
    result.bitField = to_bitField;
    onBuilt();
    return result;
  }

  @Override
  public SyncPb$UserInfo$Builder mergeFrom(Message other) {
    if (other instanceof SyncPb$UserInfo) {
      return mergeFrom((SyncPb$UserInfo) other);
    }
    super.mergeFrom(other);
    return this;
  }

  public SyncPb$UserInfo$Builder mergeFrom(SyncPb$UserInfo other) {
    // Identity check, because the shared default instance has nothing to merge. Only fields set in
    // other overwrite this builder's values.
    if (other != SyncPb$UserInfo.getDefaultInstance()) {
      if (other.hasId()) {
        setId(other.getId());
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
    // id is the only required field.
    if (hasId()) {
      return true;
    }
    return false;
  }

  @Override
  public SyncPb$UserInfo$Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    int rawValue;
    SyncPb$CompressionType value;
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
    while (true) {
      // 10 is field 1 length-delimited (1 << 3 | 2), 16 is field 2 varint (2 << 3 | 0), and 0
      // means end of input.
      int tag = input.readTag();
      switch (tag) {
        case 0:
          setUnknownFields(unknownFields.build());
          onChanged();
          return this;
        case 10:
          this.bitField |= 1;
          this.id = input.readBytes();
          continue;
        case 16:
          rawValue = input.readEnum();
          value = SyncPb$CompressionType.valueOf(rawValue);
          // Enum numbers not known here are kept as unknown field 2, so they survive a
          // re-serialize.
          if (value == null) {
            unknownFields.mergeVarintField(2, rawValue);
          } else {
            this.bitField |= 2;
            this.compressionType = value;
          }
          break;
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
  public boolean hasId() {
    return (this.bitField & 1) == 1;
  }

  @Override
  public String getId() {
    Object ref = this.id;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((ByteString) ref).toStringUtf8();
    this.id = s;
    return s;
  }

  public SyncPb$UserInfo$Builder setId(String value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.bitField |= 1;
      this.id = value;
      onChanged();
      return this;
    }
  }

  public SyncPb$UserInfo$Builder clearId() {
    this.bitField &= -2;
    // Resets id to the default instance's value, an empty string.
    this.id = SyncPb$UserInfo.getDefaultInstance().getId();
    onChanged();
    return this;
  }

  @Override
  public boolean hasCompressionType() {
    return (this.bitField & 2) == 2;
  }

  @Override
  public SyncPb$CompressionType getCompressionType() {
    return this.compressionType;
  }

  public SyncPb$UserInfo$Builder setCompressionType(SyncPb$CompressionType value) {
    if (value == null) {
      throw new NullPointerException();
    } else {
      this.bitField |= 2;
      this.compressionType = value;
      onChanged();
      return this;
    }
  }

  public SyncPb$UserInfo$Builder clearCompressionType() {
    this.bitField &= -3;
    this.compressionType = SyncPb$CompressionType.HIGH;
    onChanged();
    return this;
  }
}
