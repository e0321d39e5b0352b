package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Value extends GeneratedMessageLite<Value, Value.Builder> implements ValueOrBuilder {
    private static final Value DEFAULT_INSTANCE = new Value();
    public static final int NULL_VALUE_FIELD_NUMBER = 1;
    public static final int STRING_VALUE_FIELD_NUMBER = 2;
    public static final int LONG_VALUE_FIELD_NUMBER = 3;
    public static final int DOUBLE_VALUE_FIELD_NUMBER = 4;
    public static final int BOOL_VALUE_FIELD_NUMBER = 5;
    public static final int MAP_OF_VALUES_FIELD_NUMBER = 6;
    public static final int MAP_OF_VALUES_LIST_FIELD_NUMBER = 7;
    private static volatile Parser<Value> PARSER;
    private int kindCase_ = 0;
    private Object kind_;

    private Value() {
    }

    public Value.KindCase getKindCase() {
        return Value.KindCase.forNumber(this.kindCase_);
    }

    private void clearKind() {
        this.kindCase_ = 0;
        this.kind_ = null;
    }

    public int getNullValueValue() {
        return this.kindCase_ == 1 ? (Integer) this.kind_ : 0;
    }

    public NullValue getNullValue() {
        if (this.kindCase_ == 1) {
            NullValue result = NullValue.forNumber((Integer) this.kind_);
            return result == null ? NullValue.UNRECOGNIZED : result;
        } else {
            return NullValue.NULL_VALUE;
        }
    }

    private void setNullValueValue(int value) {
        this.kindCase_ = 1;
        this.kind_ = value;
    }

    private void setNullValue(NullValue value) {
        this.kind_ = value.getNumber();
        this.kindCase_ = 1;
    }

    private void clearNullValue() {
        if (this.kindCase_ == 1) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    public String getStringValue() {
        String ref = "";
        if (this.kindCase_ == 2) {
            ref = (String) this.kind_;
        }
        return ref;
    }

    public ByteString getStringValueBytes() {
        return ByteString.copyFromUtf8(this.kindCase_ == 2 ? (String) this.kind_ : "");
    }

    private void setStringValue(String value) {
        value.getClass();
        this.kindCase_ = 2;
        this.kind_ = value;
    }

    private void clearStringValue() {
        if (this.kindCase_ == 2) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    private void setStringValueBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.kind_ = value.toStringUtf8();
        this.kindCase_ = 2;
    }

    public long getLongValue() {
        return this.kindCase_ == 3 ? (Long) this.kind_ : 0L;
    }

    private void setLongValue(long value) {
        this.kindCase_ = 3;
        this.kind_ = value;
    }

    private void clearLongValue() {
        if (this.kindCase_ == 3) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    public double getDoubleValue() {
        return this.kindCase_ == 4 ? (Double) this.kind_ : 0.0;
    }

    private void setDoubleValue(double value) {
        this.kindCase_ = 4;
        this.kind_ = value;
    }

    private void clearDoubleValue() {
        if (this.kindCase_ == 4) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    public boolean getBoolValue() {
        return this.kindCase_ == 5 && (Boolean) this.kind_;
    }

    private void setBoolValue(boolean value) {
        this.kindCase_ = 5;
        this.kind_ = value;
    }

    private void clearBoolValue() {
        if (this.kindCase_ == 5) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    public MapField getMapOfValues() {
        return this.kindCase_ == 6 ? (MapField) this.kind_ : MapField.getDefaultInstance();
    }

    private void setMapOfValues(MapField value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 6;
    }

    private void mergeMapOfValues(MapField value) {
        value.getClass();
        if (this.kindCase_ == 6 && this.kind_ != MapField.getDefaultInstance()) {
            this.kind_ = MapField.newBuilder((MapField) this.kind_).mergeFrom(value).buildPartial();
        } else {
            this.kind_ = value;
        }

        this.kindCase_ = 6;
    }

    private void clearMapOfValues() {
        if (this.kindCase_ == 6) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    public ListMapsField getMapOfValuesList() {
        return this.kindCase_ == 7 ? (ListMapsField) this.kind_ : ListMapsField.getDefaultInstance();
    }

    private void setMapOfValuesList(ListMapsField value) {
        value.getClass();
        this.kind_ = value;
        this.kindCase_ = 7;
    }

    private void mergeMapOfValuesList(ListMapsField value) {
        value.getClass();
        if (this.kindCase_ == 7 && this.kind_ != ListMapsField.getDefaultInstance()) {
            this.kind_ = ListMapsField.newBuilder((ListMapsField) this.kind_).mergeFrom(value).buildPartial();
        } else {
            this.kind_ = value;
        }

        this.kindCase_ = 7;
    }

    private void clearMapOfValuesList() {
        if (this.kindCase_ == 7) {
            this.kindCase_ = 0;
            this.kind_ = null;
        }
    }

    public static Value parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Value parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Value parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Value parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Value parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Value parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Value parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Value parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Value parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Value parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Value parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Value parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Value.Builder newBuilder() {
        return (Value.Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Value.Builder newBuilder(Value prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Value();
            case NEW_BUILDER:
                return new Value.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"kind_", "kindCase_", MapField.class, ListMapsField.class};
                String info = "\0\u0007\u0001\0\u0001\u0007\u0007\0\0\0\u0001?\0\u0002\u023b\0\u00035\0\u00043\0\u0005:\0\u0006<\0\u0007<\0";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Value> parser = PARSER;
                if (parser == null) {
                    synchronized (Value.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Value getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Value> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Value.class, DEFAULT_INSTANCE);
    }

    public static enum KindCase {
        NULL_VALUE(1),
        STRING_VALUE(2),
        LONG_VALUE(3),
        DOUBLE_VALUE(4),
        BOOL_VALUE(5),
        MAP_OF_VALUES(6),
        MAP_OF_VALUES_LIST(7),
        KIND_NOT_SET(0);

        private final int value;

        private KindCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static Value.KindCase valueOf(int value) {
            return forNumber(value);
        }

        public static Value.KindCase forNumber(int value) {
            switch(value) {
                case 0:
                    return KIND_NOT_SET;
                case 1:
                    return NULL_VALUE;
                case 2:
                    return STRING_VALUE;
                case 3:
                    return LONG_VALUE;
                case 4:
                    return DOUBLE_VALUE;
                case 5:
                    return BOOL_VALUE;
                case 6:
                    return MAP_OF_VALUES;
                case 7:
                    return MAP_OF_VALUES_LIST;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Value, Value.Builder> implements ValueOrBuilder {
        private Builder() {
            super(Value.DEFAULT_INSTANCE);
        }

        public Value.KindCase getKindCase() {
            return this.instance.getKindCase();
        }

        public Value.Builder clearKind() {
            this.copyOnWrite();
            this.instance.clearKind();
            return this;
        }

        public int getNullValueValue() {
            return this.instance.getNullValueValue();
        }

        public Value.Builder setNullValueValue(int value) {
            this.copyOnWrite();
            this.instance.setNullValueValue(value);
            return this;
        }

        public NullValue getNullValue() {
            return this.instance.getNullValue();
        }

        public Value.Builder setNullValue(NullValue value) {
            this.copyOnWrite();
            this.instance.setNullValue(value);
            return this;
        }

        public Value.Builder clearNullValue() {
            this.copyOnWrite();
            this.instance.clearNullValue();
            return this;
        }

        public String getStringValue() {
            return this.instance.getStringValue();
        }

        public Value.Builder setStringValue(String value) {
            this.copyOnWrite();
            this.instance.setStringValue(value);
            return this;
        }

        public ByteString getStringValueBytes() {
            return this.instance.getStringValueBytes();
        }

        public Value.Builder setStringValueBytes(ByteString value) {
            this.copyOnWrite();
            this.instance.setStringValueBytes(value);
            return this;
        }

        public Value.Builder clearStringValue() {
            this.copyOnWrite();
            this.instance.clearStringValue();
            return this;
        }

        public long getLongValue() {
            return this.instance.getLongValue();
        }

        public Value.Builder setLongValue(long value) {
            this.copyOnWrite();
            this.instance.setLongValue(value);
            return this;
        }

        public Value.Builder clearLongValue() {
            this.copyOnWrite();
            this.instance.clearLongValue();
            return this;
        }

        public double getDoubleValue() {
            return this.instance.getDoubleValue();
        }

        public Value.Builder setDoubleValue(double value) {
            this.copyOnWrite();
            this.instance.setDoubleValue(value);
            return this;
        }

        public Value.Builder clearDoubleValue() {
            this.copyOnWrite();
            this.instance.clearDoubleValue();
            return this;
        }

        public boolean getBoolValue() {
            return this.instance.getBoolValue();
        }

        public Value.Builder setBoolValue(boolean value) {
            this.copyOnWrite();
            this.instance.setBoolValue(value);
            return this;
        }

        public Value.Builder clearBoolValue() {
            this.copyOnWrite();
            this.instance.clearBoolValue();
            return this;
        }

        public MapField getMapOfValues() {
            return this.instance.getMapOfValues();
        }

        public Value.Builder setMapOfValues(MapField value) {
            this.copyOnWrite();
            this.instance.setMapOfValues(value);
            return this;
        }

        public Value.Builder setMapOfValues(MapField.Builder builderForValue) {
            this.copyOnWrite();
            this.instance.setMapOfValues(builderForValue.build());
            return this;
        }

        public Value.Builder mergeMapOfValues(MapField value) {
            this.copyOnWrite();
            this.instance.mergeMapOfValues(value);
            return this;
        }

        public Value.Builder clearMapOfValues() {
            this.copyOnWrite();
            this.instance.clearMapOfValues();
            return this;
        }

        public ListMapsField getMapOfValuesList() {
            return this.instance.getMapOfValuesList();
        }

        public Value.Builder setMapOfValuesList(ListMapsField value) {
            this.copyOnWrite();
            this.instance.setMapOfValuesList(value);
            return this;
        }

        public Value.Builder setMapOfValuesList(ListMapsField.Builder builderForValue) {
            this.copyOnWrite();
            this.instance.setMapOfValuesList(builderForValue.build());
            return this;
        }

        public Value.Builder mergeMapOfValuesList(ListMapsField value) {
            this.copyOnWrite();
            this.instance.mergeMapOfValuesList(value);
            return this;
        }

        public Value.Builder clearMapOfValuesList() {
            this.copyOnWrite();
            this.instance.clearMapOfValuesList();
            return this;
        }
    }
}
