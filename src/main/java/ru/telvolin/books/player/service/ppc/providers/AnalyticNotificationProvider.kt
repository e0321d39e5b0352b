/*
 * Relays notification analytics events through a hot SharedFlow. Callers emit through the event
 * contract and collectors read event; each emit is logged before it is sent.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.logger.Logger

class AnalyticNotificationProvider :
    AnalyticNotificationObserveProvider,
    AnalyticNotificationEventProvider {

    /**
     * With no replay, late collectors miss past events. If no collector is active, emit drops the
     * value; otherwise one slot buffers it, and a further emit suspends until a slow collector
     * catches up.
     */
    private val privateEvent = MutableSharedFlow<AnalyticNotificationEvent>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    public override val event: SharedFlow<AnalyticNotificationEvent> =
        privateEvent.asSharedFlow()

    public override suspend fun emit(data: AnalyticNotificationEvent) {
        Logger.debug(tag = "PLAYER_TAG", msg = "emit analyticNotificationEvent: $data")
        privateEvent.emit(data)
    }
}
