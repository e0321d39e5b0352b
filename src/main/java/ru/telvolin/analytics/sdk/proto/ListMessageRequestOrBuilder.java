package ru.telvolin.analytics.sdk.proto;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read access shared by {@link ListMessageRequest} and its builder.
 */
public interface ListMessageRequestOrBuilder extends MessageLiteOrBuilder {
    List<MapField> getMessagesList();

    MapField getMessages(int index);

    int getMessagesCount();
}
