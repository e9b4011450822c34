package com.albetor.gen;

import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * index is the position in the enum descriptor and value is the wire number. They coincide here,
 * but getValueDescriptor uses index while serialization uses value.
 */
public enum SyncPb$CompressionType implements ProtocolMessageEnum {
  NONE(0, 0),
  LOW(1, 1),
  MEDIUM(2, 2),
  HIGH(3, 3);
  
  public static final int HIGH_VALUE = 3;
  public static final int LOW_VALUE = 1;
  public static final int MEDIUM_VALUE = 2;
  public static final int NONE_VALUE = 0;
  private static EnumLiteMap<SyncPb$CompressionType> internalValueMap;
  private static final SyncPb$CompressionType[] VALUES;
  private final int index;
  private final int value;

  /**
   * Returns null rather than throwing for unknown numbers, which lets the parsers keep such
   * numbers as unknown fields.
   */
  public static SyncPb$CompressionType valueOf(int value) {
    switch (value) {
      case 0:
        return NONE;
      case 1:
        return LOW;
      case 2:
        return MEDIUM;
      case 3:
        return HIGH;
      default:
        return null;
    }
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  public static EnumLiteMap<SyncPb$CompressionType> internalGetValueMap() {
    return internalValueMap;
  }

  @Override
  public final EnumValueDescriptor getValueDescriptor() {
    return getDescriptor().getValues().get(this.index);
  }

  @Override
  public final EnumDescriptor getDescriptorForType() {
    return getDescriptor();
  }

  public static final EnumDescriptor getDescriptor() {
    return SyncPb.getDescriptor().getEnumTypes().get(0);
  }

  public static SyncPb$CompressionType valueOf(EnumValueDescriptor desc) {
    // Throws IllegalArgumentException for a descriptor of another enum type.
    if (desc.getType() == getDescriptor()) {
      return VALUES[desc.getIndex()];
    }
    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
  }

  private SyncPb$CompressionType(int index, int value) {
    this.index = index;
    this.value = value;
  }

  static {
    internalValueMap = new SyncPb$CompressionType$1();
    // The order must match the descriptor indices, because valueOf(EnumValueDescriptor) indexes
    // this array.
    VALUES = new SyncPb$CompressionType[]{NONE, LOW, MEDIUM, HIGH};
  }
}
