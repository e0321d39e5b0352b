/*
 * Suspending data-access contract for stored error events: load a batch, insert, delete chosen or
 * all events, change an event's status, and read the count once or as a stream.
 */
package ru.telvolin.analytics.sdk;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;

public interface ErrorEventDao {

    Object loadEvents(int limit, @NotNull Continuation<? super List<ErrorEvent>> continuation);

    /**
     * The list is raw-typed, so its element type is not checked at compile time.
     */
    Object insertEvents(@NotNull ArrayList arrayList, @NotNull Continuation continuation);

    Object deleteEvents(@NotNull List<ErrorEvent> list, @NotNull Continuation<? super Unit> continuation);

    Object deleteAllEvents(@NotNull Continuation<? super Unit> continuation);

    /**
     * The status is a plain int whose values are defined by the implementation.
     */
    Object updateEventStatus(@NotNull ErrorEvent errorEvent, int status, @NotNull Continuation<? super Unit> continuation);

    @NotNull
    Flow<Integer> observeEventCount();

    Object getEventCount(@NotNull Continuation<? super Integer> continuation);
}
