/*
 * Implements both command interfaces over one shared flow, so each CommandsMultiCard passed to
 * emit reaches every collector of state.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

@StabilityInferred(parameters = 0)
class CommandsMultiCardProvider : CommandsMultiCardActionProvider, CommandsMultiCardObserveProvider {

    /**
     * Replay 1 means a collector that starts late still receives the last command. Unlike a state
     * flow, an equal command emitted twice is delivered twice.
     */
    private val privateState = MutableSharedFlow<CommandsMultiCard>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * Returns the same flow instance on every read.
     */
    override val state: Flow<CommandsMultiCard>
        get() = privateState

    override suspend fun emit(state: CommandsMultiCard) {
        privateState.emit(state)
    }
}
