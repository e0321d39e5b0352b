/*
 * Backs both analytics interfaces with one MutableSharedFlow: emit writes events, and state hands
 * the same events to every collector.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class AppAnalyticsProvider :
    AppAnalyticsObserveProvider,
    AppAnalyticsActionProvider {

    /**
     * Replay 1 gives a late collector the most recent event, and one extra slot lets emit suspend
     * only when a slow collector has two events still waiting.
     */
    private val privateState = MutableSharedFlow<AppAnalyticsEvent>(
        replay = 1,
        extraBufferCapacity = 1,
        BufferOverflow.SUSPEND
    )

    override val state: SharedFlow<AppAnalyticsEvent> = privateState.asSharedFlow()

    override suspend fun emit(event: AppAnalyticsEvent) = privateState.emit(event)
}
