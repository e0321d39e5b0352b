/*
 * One shared flow backs all three interfaces, so a model passed to emit reaches every collector of
 * state.
 */
package ru.telvolin.promocode.roadmap.ppc

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class PromoCodeProvider : PromoCodeObserveProvider, PromoCodeActionProvider, PromoCodeEventProvider {
    /**
     * New collectors get the latest model replayed at once, but nothing before the first emit.
     * When a collector lags, emit suspends instead of dropping a value.
     */
    private val privateState = MutableSharedFlow<PromoCodeModel>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )

    override val state: Flow<PromoCodeModel> = privateState

    override suspend fun emit(data: PromoCodeModel) = privateState.emit(data)
}
