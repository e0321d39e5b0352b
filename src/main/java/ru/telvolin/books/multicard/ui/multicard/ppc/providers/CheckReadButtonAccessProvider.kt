/*
 * Implements both read button access interfaces over one shared flow, so each
 * ReadButtonsAccessInformation passed to emit reaches every collector of state.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@StabilityInferred(parameters = 0)
class CheckReadButtonAccessProvider : CheckReadButtonAccessObserveProvider, CheckReadButtonAccessEventProvider {

    /**
     * Replay 1 gives a late collector the last value, and there is no initial value. The one extra
     * buffer slot lets emit return at once while slow collectors lag, and emit suspends once both
     * slots are full.
     */
    private val privateState = MutableSharedFlow<ReadButtonsAccessInformation>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * The read-only view stops holders of state from emitting through it.
     */
    override val state: Flow<ReadButtonsAccessInformation> = privateState.asSharedFlow()

    override suspend fun emit(data: ReadButtonsAccessInformation) {
        privateState.emit(data)
    }
}
