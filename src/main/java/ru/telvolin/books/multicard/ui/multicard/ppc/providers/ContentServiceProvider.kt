/*
 * Implements both content service interfaces over one shared flow. Each ContentServiceData passed
 * to emit replaces the whole snapshot for every collector of state.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@StabilityInferred(parameters = 0)
class ContentServiceProvider : ContentServiceObserveProvider, ContentServiceEventProvider {

    /**
     * Replay 1 gives a late collector the last snapshot, and there is no initial value. The extra
     * buffer slot absorbs one emit ahead of slow collectors before emit suspends.
     */
    private val privateState = MutableSharedFlow<ContentServiceData>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * The read-only view stops holders of state from emitting through it.
     */
    override val state: Flow<ContentServiceData> = privateState.asSharedFlow()

    override suspend fun emit(data: ContentServiceData) {
        privateState.emit(data)
    }

}
