/*
 * Broadcasts the selected content id and replays the latest one to each new collector.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SelectedContentIdProvider : SelectedContentIdObserveProvider,
    SelectedContentIdEventProvider {

    /**
     * With DROP_OLDEST, emit never suspends; a slow collector can miss ids, and a repeated equal
     * id is still delivered.
     */
    private val privateState = MutableSharedFlow<Int>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override val state: SharedFlow<Int> = privateState.asSharedFlow()

    override suspend fun emit(id: Int) = privateState.emit(id)
}
