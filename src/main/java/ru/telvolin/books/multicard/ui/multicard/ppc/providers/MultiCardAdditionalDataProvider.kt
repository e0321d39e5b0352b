/*
 * Stores the latest MultiCardAdditionalData in a shared flow that replays it to late collectors;
 * emit is the only way in, and state gives a read-only view.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MultiCardAdditionalDataProvider :
    MultiCardAdditionalDataObserveProvider,
    MultiCardAdditionalDataEventProvider {
    /**
     * The buffer holds replay plus extra, which is two values, so emit suspends only once a slow
     * collector falls two values behind and never when no one collects.
     */
    private val privateState: MutableSharedFlow<MultiCardAdditionalData> =
        MutableSharedFlow(
            replay = 1,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.SUSPEND
        )

    override val state: Flow<MultiCardAdditionalData> = privateState.asSharedFlow()

    override suspend fun emit(state: MultiCardAdditionalData) = privateState.emit(state)
}
