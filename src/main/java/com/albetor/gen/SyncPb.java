/*
 * Defines two protobuf message types, UserInfo and AppInfo, and a shared CompressionType enum, all
 * described by one file descriptor built from serialized data in the static block. That block
 * hands the finished descriptor to DescriptorAssigner, which stores it, each message's descriptor
 * and each message's reflection accessor table in static fields. The message classes, their
 * builders and the enum read those fields back. A message is filled through its Builder: setters
 * or mergeFrom(CodedInputStream) store values together with a presence bit mask, and build or
 * buildPartial copies both into a new message instance. Messages serialize through writeTo and
 * getSerializedSize and parse through the static parseFrom methods, which reject input lacking the
 * required field: id for UserInfo, uid for AppInfo.
 */
package com.albetor.gen;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holds the file descriptor and the per-message descriptors and accessor tables. All of them are
 * filled once, by the static block below, through DescriptorAssigner.
 */
public final class SyncPb {
  /**
   * No instances are made; the class only carries static descriptor state.
   */
  private SyncPb() {}
  
  /**
   * Descriptor of UserInfo, filled by DescriptorAssigner; it is null until SyncPb's static
   * initializer has run.
   */
  static com.google.protobuf.Descriptors.Descriptor
    userInfoDescriptor;
  /**
   * Reflection table for UserInfo, built from its descriptor and the field names Id and
   * CompressionType.
   */
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      userInfoFieldAccessorTable;
  /**
   * Descriptor of AppInfo, filled by DescriptorAssigner alongside the UserInfo one.
   */
  static com.google.protobuf.Descriptors.Descriptor
    appInfoDescriptor;
  /**
   * Reflection table for AppInfo, built from the field names Uid, Name and CompressionType.
   */
  static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      appInfoFieldAccessorTable;
  
  /**
   * Calling this static method triggers SyncPb's static initializer on first use, so the returned
   * descriptor is already assigned.
   */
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
    // The library builds the FileDescriptor from the serialized strings and then calls
    // assignDescriptors with it; the empty array means this descriptor depends on no other file.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new DescriptorAssigner();
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }

  /**
   * Callback that publishes the built descriptor into SyncPb's static fields so the message and
   * enum classes can reach it.
   */
  static class DescriptorAssigner implements com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner {

	@Override
	public ExtensionRegistry assignDescriptors(FileDescriptor element) {
		// This must come first, because the following lines read the descriptor back through
		// getDescriptor.
		SyncPb.descriptor = element;
		// Position 0 in the message type list is taken as UserInfo and position 1 as AppInfo; both
		// tables rely on that order matching the serialized data.
		SyncPb.userInfoDescriptor = SyncPb.getDescriptor().getMessageTypes().get(0);
        // The library resolves accessors such as getId, hasId and setCompressionType from these
        // camel-case names on the message and builder classes.
        SyncPb.userInfoFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(SyncPb.userInfoDescriptor, new String[]{"Id", "CompressionType", }, UserInfo.class, UserInfo.Builder.class);
        SyncPb.appInfoDescriptor = SyncPb.getDescriptor().getMessageTypes().get(1);
        SyncPb.appInfoFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(SyncPb.appInfoDescriptor, new String[]{"Uid", "Name", "CompressionType",}, AppInfo.class, AppInfo.Builder.class);
        // Returning null tells the library that no extensions need registering for this file.
        return null;
	}

  }

  /**
   * Each constant carries its position in the enum descriptor (index) and its wire number (value);
   * the two happen to be equal for all four constants.
   */
  public enum CompressionType implements ProtocolMessageEnum {
    NONE(0, 0),
    LOW(1, 1),
    MEDIUM(2, 2),
    HIGH(3, 3);
  
    public static final int HIGH_VALUE = 3;
    public static final int LOW_VALUE = 1;
    public static final int MEDIUM_VALUE = 2;
    public static final int NONE_VALUE = 0;
    /**
     * Wire number to constant lookup used by the protobuf runtime; assigned in the static block
     * below.
     */
    private static EnumLiteMap<CompressionType> internalValueMap;
    /**
     * Constants in descriptor order, so VALUES[i] is the constant whose descriptor index is i.
     */
    private static final CompressionType[] VALUES;
    private final int index;
    private final int value;

    /**
     * Any number outside 0 to 3, such as 4 or -1, yields null, which both parsers treat as an
     * unknown value rather than an error.
     */
    public static CompressionType valueOf(int value) {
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

    public static EnumLiteMap<CompressionType> internalGetValueMap() {
      return internalValueMap;
    }

    @Override
    public final EnumValueDescriptor getValueDescriptor() {
      // Looks up by index, not by wire number; only the index is a position in the descriptor's
      // value list.
      return getDescriptor().getValues().get(this.index);
    }

    @Override
    public final EnumDescriptor getDescriptorForType() {
      return getDescriptor();
    }

    /**
     * Takes the first enum type of the file descriptor; going through SyncPb.getDescriptor forces
     * SyncPb's static initialization if it has not yet happened.
     */
    public static final EnumDescriptor getDescriptor() {
      return SyncPb.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Accepts only a value descriptor that belongs to this enum's type, and uses that descriptor's
     * index to pick from VALUES.
     */
    public static CompressionType valueOf(EnumValueDescriptor desc) {
      if (desc.getType() == getDescriptor()) {
        return VALUES[desc.getIndex()];
      }
      throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
    }

    private CompressionType(int index, int value) {
      this.index = index;
      this.value = value;
    }

    static {
      // Enum constants are created before this block runs, so VALUES can list them here.
      internalValueMap = new ValueMap();
      VALUES = new CompressionType[]{NONE, LOW, MEDIUM, HIGH};
    }

    /**
     * Delegates to valueOf(int), so unknown numbers give null here too.
     */
    static class ValueMap implements Internal.EnumLiteMap<CompressionType> {
        @Override
        public CompressionType findValueByNumber(int number) {
            return CompressionType.valueOf(number);
        }
    }
  }

  /**
   * Read-only view implemented by both UserInfo and its Builder, so code can read fields from
   * either.
   */
  public interface UserInfoOrBuilder extends MessageOrBuilder {

	boolean hasCompressionType();

	boolean hasId();
	
	String getId();

	CompressionType getCompressionType();

  }

  /**
   * Message with a required string id (field 1) and an optional CompressionType (field 2) whose
   * default is HIGH.
   */
  public static final class UserInfo extends GeneratedMessage implements UserInfoOrBuilder {
    public static final int COMPRESSION_TYPE_FIELD_NUMBER = 2;
    public static final int ID_FIELD_NUMBER = 1;
    /**
     * Shared empty instance. The static block below gives it default values while its bitField
     * stays 0, so both has methods return false on it.
     */
    private static final UserInfo defaultInstance = new UserInfo();
    /**
     * Presence bits: value 1 means id was set and value 2 means compressionType was set.
     */
    int bitField;
    /**
     * Holds either a String or a ByteString; getId and getIdBytes convert between the two forms
     * and cache the result.
     */
    Object id;
    CompressionType compressionType;
    /**
     * -1 means not yet checked, 1 means the required field is present, 0 means it is absent.
     */
    private byte memoizedIsInitialized;
    /**
     * -1 until getSerializedSize first runs; after that it holds the cached byte count.
     */
    private int memoizedSerializedSize;

    /**
     * The byte argument only selects this constructor from Builder.buildPartial and is otherwise
     * ignored.
     */
    UserInfo(Builder builder, byte b) {
      this(builder);
    }

    static {
      // These defaults match the Builder's initial field values.
      defaultInstance.id = "";
      defaultInstance.compressionType = CompressionType.HIGH;
    }

    private UserInfo() {
      this.memoizedIsInitialized = (byte) -1;
      this.memoizedSerializedSize = -1;
    }

    private UserInfo(Builder builder) {
      super(builder);
      this.memoizedIsInitialized = (byte) -1;
      this.memoizedSerializedSize = -1;
    }

    public static UserInfo getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final UserInfo getDefaultInstanceForType() {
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
      // A String is returned as is. Bytes from the wire are decoded as UTF-8, and the String is
      // cached only when the bytes are valid UTF-8. Invalid bytes therefore stay stored and are
      // written back unchanged by writeTo, while each call decodes them again.
      Object ref = this.id;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
          this.id = s;
      }
      return s;
    }

    /**
     * Encodes a String id to UTF-8 once and stores the ByteString so later size and write calls
     * reuse it; a ByteString is returned directly.
     */
    private ByteString getIdBytes() {
      Object ref = this.id;
      if (!(ref instanceof String)) {
        return (ByteString) ref;
      }
      ByteString bs = ByteString.copyFromUtf8((String) ref);
      this.id = bs;
      return bs;
    }

    @Override
    public final boolean hasCompressionType() {
      return (this.bitField & 2) == 2;
    }

    @Override
    public final CompressionType getCompressionType() {
      return this.compressionType;
    }

    /**
     * Only the required id is checked, and the outcome is memoized so later calls skip the check.
     */
    @Override
    public final boolean isInitialized() {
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
      // Fills the size cache before writing; through getIdBytes this also stores id in its encoded
      // form.
      getSerializedSize();
      // Only fields whose presence bit is set go on the wire, in field-number order; a default
      // HIGH that was never set is not written.
      if ((this.bitField & 1) == 1) {
        output.writeBytes(1, getIdBytes());
      }
      if ((this.bitField & 2) == 2) {
        output.writeEnum(2, this.compressionType.getNumber());
      }
      // Fields the parser did not recognize, including out-of-range enum numbers, are written back
      // after the known fields.
      getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      // Example: for id "abc" with compressionType LOW set and no unknown fields, computeBytesSize
      // gives 5 (1 tag byte, 1 length byte, 3 data bytes). computeEnumSize gives 2 (1 tag byte, 1
      // byte for the value 1). The cached size is 7.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField & 1) == 1) {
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
      // Creates a builder attached to a parent builder, for editing this message as part of an
      // enclosing builder.
      return new Builder(parent, (byte) 0);
    }

    @Override
    public final Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public final Builder toBuilder() {
      // Copies the set fields and unknown fields into a new builder; this message is left as is.
      return newBuilder(this);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    public static Builder newBuilder(UserInfo prototype) {
      // Starts from an empty builder and merges the prototype, so only the fields present in the
      // prototype become set.
      return newBuilder().mergeFrom(prototype);
    }

    /**
     * Each parseFrom overload merges the input into a fresh builder and hands it to buildParsed,
     * which throws InvalidProtocolBufferException when id is missing.
     */
    public static UserInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return Builder.buildParsed(newBuilder().mergeFrom(data));
    }

    public static UserInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
    }

    public static UserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return Builder.buildParsed(newBuilder().mergeFrom(data));
    }

    public static UserInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
    }

    public static UserInfo parseFrom(InputStream input) throws IOException {
      return Builder.buildParsed(newBuilder().mergeFrom(input));
    }

    public static UserInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
    }

    /**
     * Reads a length prefix and then that many bytes. It returns null when mergeDelimitedFrom
     * reports that the stream ended before any message.
     */
    public static UserInfo parseDelimitedFrom(InputStream input) throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return Builder.buildParsed(builder);
      }
      return null;
    }

    public static UserInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return Builder.buildParsed(builder);
      }
      return null;
    }

    public static UserInfo parseFrom(CodedInputStream input) throws IOException {
      return Builder.buildParsed(newBuilder().mergeFrom(input));
    }

    public static UserInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
    }

    /**
     * Mutable counterpart of UserInfo; it holds the field values and presence bits until build or
     * buildPartial copies them into a message.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements UserInfoOrBuilder {
      /**
       * Same bit layout as UserInfo.bitField: 1 for id, 2 for compressionType.
       */
      private int bitField;
      /**
       * Starts at the default instance's values, so getters on a fresh builder report the same
       * values.
       */
      private Object id = "";
      private CompressionType compressionType = CompressionType.HIGH;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return SyncPb.userInfoDescriptor;
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return SyncPb.userInfoFieldAccessorTable;
      }

      Builder() {
        boolean useFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
      }

      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        boolean useFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
      }

      /**
       * The byte parameter only distinguishes this constructor; it forwards to the private one.
       */
      Builder(GeneratedMessage.BuilderParent parent, byte b) {
        this(parent);
      }

      static Builder create() {
        return new Builder();
      }

      /**
       * Parse-path version of build, with the same required-field check. A failure is reported as
       * InvalidProtocolBufferException, so parse callers get one exception type for bad input.
       */
      static UserInfo buildParsed(Builder builder) throws InvalidProtocolBufferException {
        UserInfo result = builder.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
      }

      @Override
      public Builder clear() {
        super.clear();
        this.id = "";
        // -2 is ~1 and clears only the id bit; -3 (~2) below clears the compressionType bit. A
        // bitField of 3 becomes 2 after the first step and 0 after the second.
        this.bitField &= -2;
        this.compressionType = CompressionType.HIGH;
        this.bitField &= -3;
        return this;
      }

      @Override
      public Builder clone() {
        // Goes through a partial message, so a clone can be made while id is still unset.
        return new Builder().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return UserInfo.getDescriptor();
      }

      @Override
      public UserInfo getDefaultInstanceForType() {
        return UserInfo.getDefaultInstance();
      }

      @Override
      public UserInfo build() {
        UserInfo result = buildPartial();
        if (result.isInitialized()) {
          return result;
        }
        throw newUninitializedMessageException(result);
      }

      @Override
      public UserInfo buildPartial() {
        // Values are copied whether or not their bit is set, so unset fields carry the builder's
        // defaults. Presence carries over only through to_bitField.
        UserInfo result = new UserInfo(this, (byte) 0);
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
      public Builder mergeFrom(Message other) {
        // Any other Message goes through the superclass's reflection-based merge.
        if (other instanceof UserInfo) {
          return mergeFrom((UserInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(UserInfo other) {
        // The identity check skips the default instance, which has no set fields. Only fields set
        // in other overwrite this builder. Example: merging a message holding only compressionType
        // LOW into a builder holding id "a" gives id "a" and LOW.
        if (other != UserInfo.getDefaultInstance()) {
          if (other.hasId()) {
            setId(other.getId());
          }
          if (other.hasCompressionType()) {
            setCompressionType(other.getCompressionType());
          }
          // Unknown fields from other are added to those this builder already holds.
          mergeUnknownFields(other.getUnknownFields());
        }
        return this;
      }

      @Override
      public final boolean isInitialized() {
        // Not memoized, because a builder's fields can still change between calls.
        if (hasId()) {
          return true;
        }
        return false;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        int rawValue;
        CompressionType value;
        // Starts from the unknown fields already held, so repeated merges keep them; the result is
        // stored back on each return path.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted.
            case 0:
              setUnknownFields(unknownFields.build());
              onChanged();
              return this;
            case 10:
              this.bitField |= 1;
              // Kept as raw bytes; getId decodes them when read.
              this.id = input.readBytes();
              continue;
            case 16:
              rawValue = input.readEnum();
              value = CompressionType.valueOf(rawValue);
              // An unrecognized number, say 7, is kept as varint unknown field 2 and the presence
              // bit stays clear. The value survives a later write, while getCompressionType keeps
              // its previous value.
              if (value == null) {
                unknownFields.mergeVarintField(2, rawValue);
              } else {
                this.bitField |= 2;
                this.compressionType = value;
              }
              break;
            default:
              // Stores any other field in unknownFields. A false result signals an end-group tag,
              // which also ends this merge.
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

      /**
       * Unlike UserInfo.getId, this caches the decoded String without a UTF-8 validity check.
       */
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

      /**
       * null is rejected with NullPointerException. An empty string is accepted and marks id as
       * set, which satisfies the required-field check.
       */
      public Builder setId(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.bitField |= 1;
          this.id = value;
          onChanged();
          return this;
        }
      }

      public Builder clearId() {
        this.bitField &= -2;
        // Resets id to the default instance's value, the empty string.
        this.id = UserInfo.getDefaultInstance().getId();
        onChanged();
        return this;
      }

      @Override
      public boolean hasCompressionType() {
        return (this.bitField & 2) == 2;
      }

      @Override
      public CompressionType getCompressionType() {
        return this.compressionType;
      }

      /**
       * null is rejected. Setting HIGH explicitly still sets the bit, so the value is serialized
       * even though it equals the default.
       */
      public Builder setCompressionType(CompressionType value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.bitField |= 2;
          this.compressionType = value;
          onChanged();
          return this;
        }
      }

      public Builder clearCompressionType() {
        this.bitField &= -3;
        // Reverts to HIGH, the value reported while the field is unset.
        this.compressionType = CompressionType.HIGH;
        onChanged();
        return this;
      }
    }
  }

  /**
   * Read-only view implemented by both AppInfo and its Builder.
   */
  public interface AppInfoOrBuilder extends MessageOrBuilder {

	boolean hasCompressionType();

	boolean hasName();

	boolean hasUid();
	
	int getUid();

	String getName();

	CompressionType getCompressionType();

  }

  /**
   * Message with a required int32 uid (field 1), an optional string name (field 2) and an optional
   * CompressionType (field 3, default HIGH).
   */
  public static final class AppInfo extends GeneratedMessage implements AppInfoOrBuilder {
    public static final int COMPRESSION_TYPE_FIELD_NUMBER = 3;
    public static final int NAME_FIELD_NUMBER = 2;
    public static final int UID_FIELD_NUMBER = 1;
    /**
     * Shared empty instance; its bitField stays 0, so hasUid, hasName and hasCompressionType all
     * return false on it.
     */
    private static final AppInfo defaultInstance = new AppInfo();
    /**
     * Presence bits: 1 for uid, 2 for name, 4 for compressionType.
     */
    int bitField;
    int uid;
    /**
     * Holds either a String or a ByteString, converted and cached by getName and getNameBytes.
     */
    Object name;
    CompressionType compressionType;
    private byte memoizedIsInitialized;
    private int memoizedSerializedSize;

    AppInfo(Builder builder, byte b) {
      this(builder);
    }

    static {
      defaultInstance.uid = 0;
      defaultInstance.name = "";
      defaultInstance.compressionType = CompressionType.HIGH;
    }

    private AppInfo() {
      this.memoizedIsInitialized = (byte) -1;
      this.memoizedSerializedSize = -1;
    }

    private AppInfo(Builder builder) {
      super(builder);
      this.memoizedIsInitialized = (byte) -1;
      this.memoizedSerializedSize = -1;
    }

    public static AppInfo getDefaultInstance() {
      return defaultInstance;
    }

    @Override
    public final AppInfo getDefaultInstanceForType() {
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
      // Same caching rule as UserInfo.getId: the decoded String replaces the bytes only when they
      // are valid UTF-8.
      Object ref = this.name;
      if (ref instanceof String) {
        return (String) ref;
      }
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      if (Internal.isValidUtf8(bs)) {
          this.name = s;
      }
      return s;
    }

    /**
     * Encodes a String name once and keeps the ByteString for later size and write calls.
     */
    private ByteString getNameBytes() {
      Object ref = this.name;
      if (!(ref instanceof String)) {
        return (ByteString) ref;
      }
      ByteString bs = ByteString.copyFromUtf8((String) ref);
      this.name = bs;
      return bs;
    }

    @Override
    public final boolean hasCompressionType() {
      return (this.bitField & 4) == 4;
    }

    @Override
    public final CompressionType getCompressionType() {
      return this.compressionType;
    }

    @Override
    public final boolean isInitialized() {
      // Only the presence bit of uid is checked, so an explicitly set uid of 0 passes; the outcome
      // is memoized.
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
      // Fills the size cache first and, through getNameBytes, stores name in encoded form.
      getSerializedSize();
      if ((this.bitField & 1) == 1) {
        output.writeInt32(1, this.uid);
      }
      if ((this.bitField & 2) == 2) {
        output.writeBytes(2, getNameBytes());
      }
      // compressionType is written only if set, so an unset field that reads as HIGH stays off the
      // wire.
      if ((this.bitField & 4) == 4) {
        output.writeEnum(3, this.compressionType.getNumber());
      }
      getUnknownFields().writeTo(output);
    }

    @Override
    public final int getSerializedSize() {
      // Example: uid -1 alone takes 11 bytes, 1 tag byte plus 10, because computeInt32Size
      // sign-extends negative values to 64-bit varints; uid 5 would take 2.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
        return size;
      }
      size = 0;
      if ((this.bitField & 1) == 1) {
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
      // Creates a builder attached to a parent builder, for nested editing.
      return new Builder(parent, (byte) 0);
    }

    @Override
    public final Builder newBuilderForType() {
      return newBuilder();
    }

    @Override
    public final Builder toBuilder() {
      return newBuilder(this);
    }

    public static Builder newBuilder() {
      return Builder.create();
    }

    /**
     * Only the fields present in the prototype become set on the new builder.
     */
    public static Builder newBuilder(AppInfo prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    /**
     * Each parseFrom overload merges the input into a fresh builder and hands it to buildParsed,
     * which throws InvalidProtocolBufferException when uid is missing.
     */
    public static AppInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return Builder.buildParsed(newBuilder().mergeFrom(data));
    }

    public static AppInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
    }

    public static AppInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return Builder.buildParsed(newBuilder().mergeFrom(data));
    }

    public static AppInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return Builder.buildParsed(newBuilder().mergeFrom(data, extensionRegistry));
    }

    public static AppInfo parseFrom(InputStream input) throws IOException {
      return Builder.buildParsed(newBuilder().mergeFrom(input));
    }

    public static AppInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
    }

    /**
     * Returns null when mergeDelimitedFrom reports that the stream ended before any message.
     */
    public static AppInfo parseDelimitedFrom(InputStream input) throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return Builder.buildParsed(builder);
      }
      return null;
    }

    public static AppInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return Builder.buildParsed(builder);
      }
      return null;
    }

    public static AppInfo parseFrom(CodedInputStream input) throws IOException {
      return Builder.buildParsed(newBuilder().mergeFrom(input));
    }

    public static AppInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return Builder.buildParsed(newBuilder().mergeFrom(input, extensionRegistry));
    }

    /**
     * Mutable counterpart of AppInfo; build and buildPartial copy its values and presence bits
     * into a new message.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements AppInfoOrBuilder {
      private int bitField;
      /**
       * Starts at 0, matching the default instance.
       */
      private int uid;
      private Object name = "";
      private CompressionType compressionType = CompressionType.HIGH;

      public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return SyncPb.appInfoDescriptor;
      }

      @Override
      protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
        return SyncPb.appInfoFieldAccessorTable;
      }

      Builder() {
        boolean useFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
      }

      private Builder(GeneratedMessage.BuilderParent parent) {
        super(parent);
        boolean useFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
      }

      Builder(GeneratedMessage.BuilderParent parent, byte b) {
        this(parent);
      }

      static Builder create() {
        return new Builder();
      }

      /**
       * Same required-field check as build, with the failure reported as
       * InvalidProtocolBufferException.
       */
      static AppInfo buildParsed(Builder builder) throws InvalidProtocolBufferException {
        AppInfo result = builder.buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
        }
        return result;
      }

      @Override
      public Builder clear() {
        super.clear();
        this.uid = 0;
        // -2, -3 and -5 clear bits 1, 2 and 4 in turn: a bitField of 7 becomes 6, then 4, then 0.
        this.bitField &= -2;
        this.name = "";
        this.bitField &= -3;
        this.compressionType = CompressionType.HIGH;
        this.bitField &= -5;
        return this;
      }

      @Override
      public Builder clone() {
        // Goes through a partial message, so a builder without uid can still be cloned.
        return new Builder().mergeFrom(buildPartial());
      }

      @Override
      public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
        return AppInfo.getDescriptor();
      }

      @Override
      public AppInfo getDefaultInstanceForType() {
        return AppInfo.getDefaultInstance();
      }

      @Override
      public AppInfo build() {
        // Throws UninitializedMessageException if uid was never set.
        AppInfo result = buildPartial();
        if (result.isInitialized()) {
          return result;
        }
        throw newUninitializedMessageException(result);
      }

      @Override
      public AppInfo buildPartial() {
        int to_bitField;
        int from_bitField;
        // All three values are copied regardless of presence; to_bitField alone records which were
        // set.
        AppInfo result = new AppInfo(this, (byte) 0);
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
      public Builder mergeFrom(Message other) {
        // Any other Message goes through the superclass's reflection-based merge.
        if (other instanceof AppInfo) {
          return mergeFrom((AppInfo) other);
        }
        super.mergeFrom(other);
        return this;
      }

      public Builder mergeFrom(AppInfo other) {
        // The default instance is skipped. Each field set in other overwrites this builder's
        // value; an explicitly set uid of 0 still sets the uid bit here.
        if (other != AppInfo.getDefaultInstance()) {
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
        if (hasUid()) {
          return true;
        }
        return false;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        int rawValue;
        CompressionType value;
        // Starts from the unknown fields already held and stores the combined set back before
        // returning.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder(getUnknownFields());
        while (true) {
          // Tags 8, 18 and 24 are fields 1, 2 and 3 with wire types varint, length-delimited and
          // varint.
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input is exhausted.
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
              // Kept as raw bytes; getName decodes them when read.
              this.name = input.readBytes();
              break;
            case 24:
              rawValue = input.readEnum();
              value = CompressionType.valueOf(rawValue);
              // An unrecognized number is kept as varint unknown field 3 with the presence bit
              // left clear, so it is written back without changing getCompressionType.
              if (value == null) {
                unknownFields.mergeVarintField(3, rawValue);
                break;
              } else {
                this.bitField |= 4;
                this.compressionType =  value;
                break;
              }
            default:
              // A false result signals an end-group tag, which ends this merge.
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

      /**
       * Any int is accepted, including 0 and negatives; the presence bit, which isInitialized
       * checks, is set regardless.
       */
      public Builder setUid(int value) {
        this.bitField |= 1;
        this.uid = value;
        onChanged();
        return this;
      }

      public Builder clearUid() {
        this.bitField &= -2;
        // Clearing uid makes the builder fail the required-field check until setUid is called
        // again.
        this.uid = 0;
        onChanged();
        return this;
      }

      @Override
      public boolean hasName() {
        return (this.bitField & 2) == 2;
      }

      /**
       * Caches the decoded String without a UTF-8 validity check.
       */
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

      /**
       * null is rejected with NullPointerException; an empty string is accepted and marks name as
       * set.
       */
      public Builder setName(String value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.bitField |= 2;
          this.name = value;
          onChanged();
          return this;
        }
      }

      public Builder clearName() {
        this.bitField &= -3;
        // Resets name to the default instance's value, the empty string.
        this.name = AppInfo.getDefaultInstance().getName();
        onChanged();
        return this;
      }

      @Override
      public boolean hasCompressionType() {
        return (this.bitField & 4) == 4;
      }

      @Override
      public CompressionType getCompressionType() {
        return this.compressionType;
      }

      /**
       * null is rejected; an explicit HIGH still sets bit 4 and is serialized.
       */
      public Builder setCompressionType(CompressionType value) {
        if (value == null) {
          throw new NullPointerException();
        } else {
          this.bitField |= 4;
          this.compressionType = value;
          onChanged();
          return this;
        }
      }

      public Builder clearCompressionType() {
        this.bitField &= -5;
        // Reverts to HIGH, the value reported while the field is unset.
        this.compressionType = CompressionType.HIGH;
        onChanged();
        return this;
      }
    }
  }
}
