package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.List;

/**
 * {@code message ListMapsField { repeated MapField maps = 1; }}: a list of parameter maps inside a Value.
 */
public final class ListMapsField extends GeneratedMessageLite<ListMapsField, ListMapsField.Builder> implements ListMapsFieldOrBuilder {
    private static final ListMapsField DEFAULT_INSTANCE = new ListMapsField();
    public static final int MAPS_FIELD_NUMBER = 1;
    private static volatile Parser<ListMapsField> PARSER;
    private Internal.ProtobufList<MapField> maps_ = emptyProtobufList();

    private ListMapsField() {
    }

    @Override
    public List<MapField> getMapsList() {
        return maps_;
    }

    @Override
    public MapField getMaps(int index) {
        return maps_.get(index);
    }

    @Override
    public int getMapsCount() {
        return maps_.size();
    }

    private void ensureMapsIsMutable() {
        if (!maps_.isModifiable()) {
            maps_ = GeneratedMessageLite.mutableCopy(maps_);
        }
    }

    private void addMaps(MapField value) {
        value.getClass();
        ensureMapsIsMutable();
        maps_.add(value);
    }

    private void addAllMaps(Iterable<? extends MapField> values) {
        ensureMapsIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, maps_);
    }

    private void clearMaps() {
        maps_ = emptyProtobufList();
    }

    public static ListMapsField parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMapsField.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ListMapsField.Builder newBuilder(ListMapsField prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ListMapsField();
            case NEW_BUILDER:
                return new ListMapsField.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"maps_", MapField.class};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ListMapsField> parser = PARSER;
                if (parser == null) {
                    synchronized (ListMapsField.class) {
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

    public static ListMapsField getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListMapsField> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ListMapsField.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ListMapsField, ListMapsField.Builder> implements ListMapsFieldOrBuilder {
        private Builder() {
            super(ListMapsField.DEFAULT_INSTANCE);
        }

        @Override
        public List<MapField> getMapsList() {
            return Collections.unmodifiableList(instance.getMapsList());
        }

        @Override
        public MapField getMaps(int index) {
            return instance.getMaps(index);
        }

        @Override
        public int getMapsCount() {
            return instance.getMapsCount();
        }

        public ListMapsField.Builder addMaps(MapField value) {
            copyOnWrite();
            instance.addMaps(value);
            return this;
        }

        public ListMapsField.Builder addAllMaps(Iterable<? extends MapField> values) {
            copyOnWrite();
            instance.addAllMaps(values);
            return this;
        }

        public ListMapsField.Builder clearMaps() {
            copyOnWrite();
            instance.clearMaps();
            return this;
        }
    }
}
