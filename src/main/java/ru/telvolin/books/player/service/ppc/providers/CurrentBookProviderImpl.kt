/*
 * Carries current-book events from the emit side to any number of collectors through one shared
 * flow, logging each event before emitting it. Both interfaces use the same privateEvent, so
 * passing one instance as both links emitter and observers.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.telvolin.books.logger.Logger

class CurrentBookProviderImpl : CurrentBookObserveProvider, CurrentBookEventProvider {
    /**
     * No replay: an event emitted while nothing collects is dropped. One buffered slot lets emit
     * return before a slow collector takes the previous event; past that, emit suspends.
     */
    private val privateEvent = MutableSharedFlow<CurrentBookEvent>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )
    override val event: SharedFlow<CurrentBookEvent> = privateEvent.asSharedFlow()

    override suspend fun emit(event: CurrentBookEvent) {
        Logger.debug("PLAYER_TAG", "emit currentBookEvent: $event")
        privateEvent.emit(event)
    }
}
