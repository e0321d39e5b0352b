/*
 * Shares the rating status between writers and readers through one shared flow with a replay of 1,
 * so a new collector first gets the last status. When a collector lags, the single extra buffer
 * slot fills and further emits suspend.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RateProvider : RateObserveProvider, RateEventProvider {

    private val privateState =
        MutableSharedFlow<RateStatusState>(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.SUSPEND
        )

    override val state: Flow<RateStatusState> = privateState.asSharedFlow()

    override suspend fun emit(state: RateStatusState) {
        privateState.emit(state)
    }
}
