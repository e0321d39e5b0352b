/*
 * Contract for delivering events: send reports a Boolean for one payload, sendAll suspends without
 * arguments, and store takes a raw map without suspending.
 */
package ru.telvolin.analytics.sdk;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface EventSender {
    Object send(@NotNull EventPayload eventPayload, @NotNull Continuation<? super Boolean> sendEventsContinuation);

    Object sendAll(@NotNull Continuation continuation);

    Unit store(@NotNull HashMap hashMap);
}
