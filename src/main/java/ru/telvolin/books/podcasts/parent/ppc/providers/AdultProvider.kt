/*
 * Broadcasts the adult flag to collectors and replays the last value to each new collector.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class AdultProvider : AdultObserveProvider, AdultEventProvider {
    override val state: SharedFlow<Boolean>
    /**
     * With no collectors, emit returns at once; it suspends only when a slow collector leaves both
     * buffer slots full.
     */
    private val privateState: MutableSharedFlow<Boolean> = MutableSharedFlow(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    init {
        state = privateState.asSharedFlow()
    }

    override suspend fun emit(isAdult: Boolean) {
        privateState.emit(isAdult)
    }
}
