package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.entity.pojo.multicard.MultiCardFullModel

/**
 * The same buffering as the other providers: one replayed value plus one extra slot, and emit
 * suspends beyond that.
 */
class MultiCardProvider : MultiCardObserveProvider, MultiCardEventProvider {
    private val privateState: MutableSharedFlow<MultiCardRequestState<MultiCardFullModel>> =
        MutableSharedFlow(replay = 1, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.SUSPEND)

    /**
     * Typed as SharedFlow, narrower than the interface's Flow. Direct users can read replayCache.
     */
    override val state: SharedFlow<MultiCardRequestState<MultiCardFullModel>> =
        privateState.asSharedFlow()

    override suspend fun emit(multicardResponse: MultiCardRequestState<MultiCardFullModel>) = privateState.emit(multicardResponse)
}
