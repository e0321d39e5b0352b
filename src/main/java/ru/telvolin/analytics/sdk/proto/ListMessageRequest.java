package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.util.Collections;
import java.util.List;

/**
 * {@code message ListMessageRequest { repeated MapField messages = 1; }}: one batch of events sent to the collector, a map per event.
 */
public final class ListMessageRequest extends GeneratedMessageLite<ListMessageRequest, ListMessageRequest.Builder> implements ListMessageRequestOrBuilder {
    private static final ListMessageRequest DEFAULT_INSTANCE = new ListMessageRequest();
    public static final int MESSAGES_FIELD_NUMBER = 1;
    private static volatile Parser<ListMessageRequest> PARSER;
    private Internal.ProtobufList<MapField> messages_ = emptyProtobufList();

    private ListMessageRequest() {
    }

    @Override
    public List<MapField> getMessagesList() {
        return messages_;
    }

    @Override
    public MapField getMessages(int index) {
        return messages_.get(index);
    }

    @Override
    public int getMessagesCount() {
        return messages_.size();
    }

    private void ensureMessagesIsMutable() {
        if (!messages_.isModifiable()) {
            messages_ = GeneratedMessageLite.mutableCopy(messages_);
        }
    }

    private void addMessages(MapField value) {
        value.getClass();
        ensureMessagesIsMutable();
        messages_.add(value);
    }

    private void addAllMessages(Iterable<? extends MapField> values) {
        ensureMessagesIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(values, messages_);
    }

    private void clearMessages() {
        messages_ = emptyProtobufList();
    }

    public static ListMessageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ListMessageRequest.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ListMessageRequest.Builder newBuilder(ListMessageRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ListMessageRequest();
            case NEW_BUILDER:
                return new ListMessageRequest.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"messages_", MapField.class};
                String info = "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ListMessageRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ListMessageRequest.class) {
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

    public static ListMessageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ListMessageRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(ListMessageRequest.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ListMessageRequest, ListMessageRequest.Builder> implements ListMessageRequestOrBuilder {
        private Builder() {
            super(ListMessageRequest.DEFAULT_INSTANCE);
        }

        @Override
        public List<MapField> getMessagesList() {
            return Collections.unmodifiableList(instance.getMessagesList());
        }

        @Override
        public MapField getMessages(int index) {
            return instance.getMessages(index);
        }

        @Override
        public int getMessagesCount() {
            return instance.getMessagesCount();
        }

        public ListMessageRequest.Builder addMessages(MapField value) {
            copyOnWrite();
            instance.addMessages(value);
            return this;
        }

        public ListMessageRequest.Builder addAllMessages(Iterable<? extends MapField> values) {
            copyOnWrite();
            instance.addAllMessages(values);
            return this;
        }

        public ListMessageRequest.Builder clearMessages() {
            copyOnWrite();
            instance.clearMessages();
            return this;
        }
    }
}
