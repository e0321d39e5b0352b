package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.util.Collections;
import java.util.Map;

/**
 * {@code message MapField { map<string, Value> values = 1; }}: one event's parameters.
 */
public final class MapField extends GeneratedMessageLite<MapField, MapField.Builder> implements MapFieldOrBuilder {
    private static final MapField DEFAULT_INSTANCE = new MapField();
    public static final int VALUES_FIELD_NUMBER = 1;
    private static volatile Parser<MapField> PARSER;
    private MapFieldLite<String, Value> values_ = MapFieldLite.emptyMapField();

    private MapField() {
    }

    private static final class ValuesDefaultEntryHolder {
        static final MapEntryLite<String, Value> defaultEntry = MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, Value.getDefaultInstance());
    }

    private MapFieldLite<String, Value> internalGetValues() {
        return values_;
    }

    private MapFieldLite<String, Value> internalGetMutableValues() {
        if (!values_.isMutable()) {
            values_ = values_.mutableCopy();
        }
        return values_;
    }

    @Override
    public int getValuesCount() {
        return internalGetValues().size();
    }

    @Override
    public boolean containsValues(String key) {
        key.getClass();
        return internalGetValues().containsKey(key);
    }

    @Override
    public Map<String, Value> getValuesMap() {
        return Collections.unmodifiableMap(internalGetValues());
    }

    @Override
    public Value getValuesOrDefault(String key, Value defaultValue) {
        key.getClass();
        Map<String, Value> map = internalGetValues();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public Value getValuesOrThrow(String key) {
        key.getClass();
        Map<String, Value> map = internalGetValues();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    private Map<String, Value> getMutableValuesMap() {
        return internalGetMutableValues();
    }

    public static MapField parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MapField.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static MapField.Builder newBuilder(MapField prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MapField();
            case NEW_BUILDER:
                return new MapField.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"values_", ValuesDefaultEntryHolder.defaultEntry};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u00012";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MapField> parser = PARSER;
                if (parser == null) {
                    synchronized (MapField.class) {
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

    public static MapField getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MapField> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MapField.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MapField, MapField.Builder> implements MapFieldOrBuilder {
        private Builder() {
            super(MapField.DEFAULT_INSTANCE);
        }

        @Override
        public int getValuesCount() {
            return instance.getValuesCount();
        }

        @Override
        public boolean containsValues(String key) {
            return instance.containsValues(key);
        }

        @Override
        public Map<String, Value> getValuesMap() {
            return instance.getValuesMap();
        }

        @Override
        public Value getValuesOrDefault(String key, Value defaultValue) {
            return instance.getValuesOrDefault(key, defaultValue);
        }

        @Override
        public Value getValuesOrThrow(String key) {
            return instance.getValuesOrThrow(key);
        }

        public MapField.Builder putValues(String key, Value value) {
            key.getClass();
            value.getClass();
            copyOnWrite();
            instance.getMutableValuesMap().put(key, value);
            return this;
        }

        public MapField.Builder putAllValues(Map<String, Value> values) {
            copyOnWrite();
            instance.getMutableValuesMap().putAll(values);
            return this;
        }

        public MapField.Builder removeValues(String key) {
            key.getClass();
            copyOnWrite();
            instance.getMutableValuesMap().remove(key);
            return this;
        }

        public MapField.Builder clearValues() {
            copyOnWrite();
            instance.getMutableValuesMap().clear();
            return this;
        }
    }
}
