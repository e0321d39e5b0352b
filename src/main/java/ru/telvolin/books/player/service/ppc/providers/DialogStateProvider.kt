/*
 * Shares dialog requests between emitter and observers through one replayed shared flow.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class DialogStateProvider : DialogStateObserveProvider, DialogStateEventProvider {
    /**
     * replay = 1 hands the latest dialog to any later collector, even one that subscribes after
     * the emit.
     */
    private val privateState = MutableSharedFlow<DialogType>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    override val state: Flow<DialogType> = privateState.asSharedFlow()

    override suspend fun emit(event: DialogType) {
        privateState.emit(event)
    }

}
