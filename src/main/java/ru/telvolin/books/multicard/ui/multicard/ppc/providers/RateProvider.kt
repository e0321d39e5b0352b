/*
 * Shares RateStatusState values through a replaying MutableSharedFlow, set up like
 * PaymentRoadMapProvider's, with state as its read-only view.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RateProvider : RateObserveProvider, RateEventProvider {
    /**
     * There is no initial value, so collectors wait for the first emit, and each late collector
     * then gets the last value replayed. Equal values in a row are all delivered.
     */
    private val privateState = MutableSharedFlow<RateStatusState>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val state: Flow<RateStatusState> = privateState.asSharedFlow()

    override suspend fun emit(state: RateStatusState) {
        privateState.emit(state)
    }
}
