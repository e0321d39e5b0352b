/*
 * Implements both adult flag interfaces over one shared flow, so a value passed to emit reaches
 * every collector of state.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@StabilityInferred(parameters = 0)
class AdultProvider : AdultObserveProvider, AdultEventProvider {

    /**
     * Replay 1 gives a late collector the last flag, but there is no initial value, so collectors
     * wait for the first emit.
     */
    private val privateState = MutableSharedFlow<Boolean>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * The read-only view stops holders of state from emitting through it.
     */
    override val state: SharedFlow<Boolean> = privateState.asSharedFlow()

    override suspend fun emit(isAdult: Boolean) {
        privateState.emit(isAdult)
    }
}
