/*
 * Keeps the latest Kion recommendation state in a shared flow that replays it to each new
 * collector, readable through state and writable through emit.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class KionProvider : KionObserveProvider, KionEventProvider {
    /**
     * The buffer holds two values, replay plus extra, so emit suspends only when a slow collector
     * lags two behind, and never when there are no collectors.
     */
    private val privateState: MutableSharedFlow<KionRecommendationData> =
        MutableSharedFlow(
            replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND
        )

    override val state: Flow<KionRecommendationData> = privateState.asSharedFlow()

    override suspend fun emit(state: KionRecommendationData) = privateState.emit(state)
}
