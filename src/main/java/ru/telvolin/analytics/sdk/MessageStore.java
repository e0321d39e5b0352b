/*
 * Message access contract: load one message by an un-annotated string key, request messages with a
 * proto request plus a list of longs and a string, and observe messages as a stream.
 */
package ru.telvolin.analytics.sdk;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

import ru.telvolin.analytics.sdk.proto.ListMessageRequest;

public interface MessageStore {
    Object loadMessage(String str, @NotNull Continuation<? super MessageItem> loadMessageContinuation);

    Object requestMessages(@NotNull ListMessageRequest listMessageRequest, @NotNull List<Long> list, String str, @NotNull Continuation<? super MessageResponse> continuation);

    @NotNull
    Flow<MessageItem> observeMessages();
}
