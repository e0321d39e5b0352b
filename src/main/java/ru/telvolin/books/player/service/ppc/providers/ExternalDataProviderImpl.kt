/*
 * Holds the latest external player state: emit pushes it into a shared flow that replays the last
 * value, and observers see only changes.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import ru.telvolin.books.entity.pojo.player.PlayerExternalState

class ExternalDataProviderImpl: ExternalDataObserveProvider, ExternalDataEventProvider {
    /**
     * Replay 1 gives late collectors the last state, and DROP_OLDEST means emit never suspends.
     */
    private val privateState = MutableSharedFlow<PlayerExternalState>(1, 1, BufferOverflow.DROP_OLDEST)
    override val state = privateState.asSharedFlow().distinctUntilChanged()

    override suspend fun emit(state: PlayerExternalState) {
        privateState.emit(state)
    }
}
