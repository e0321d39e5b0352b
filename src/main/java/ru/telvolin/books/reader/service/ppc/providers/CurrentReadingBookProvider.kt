/*
 * Relays current-book actions through one shared flow. Writers feed it with emit and readers
 * collect it through state.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class CurrentReadingBookProvider : CurrentReadingBookObserveProvider, CurrentReadingBookEventProvider {
    /**
     * A late collector gets only the last action, and none arrives before the first emit. Emit
     * suspends when a slow collector leaves the buffer full.
     */
    private val privateState = MutableSharedFlow<CurrentReadingBookAction>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val state: Flow<CurrentReadingBookAction> = privateState.asSharedFlow()

    override suspend fun emit(action: CurrentReadingBookAction) {
        privateState.emit(action)
    }
}
