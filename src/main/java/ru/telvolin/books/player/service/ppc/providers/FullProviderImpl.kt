/*
 * Relays the full flag: emit logs the value and pushes it into a shared flow that replays the last
 * value, and observers skip repeats.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvolin.books.logger.Logger

class FullProviderImpl: FullObserveProvider, FullEventProvider {
    /**
     * With SUSPEND, emit waits only when a slow collector leaves the replay slot and the extra
     * slot both full.
     */
    private val privateState = MutableSharedFlow<Boolean>(1, 1, BufferOverflow.SUSPEND)
    override val state = privateState.asSharedFlow().distinctUntilChanged()

    override suspend fun emit(isFull: Boolean) {
        Logger.debug("PLAYER_TAG", "emit isFull: $isFull" )
        privateState.emit(isFull)
    }
}
