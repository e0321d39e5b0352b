/*
 * A MutableSharedFlow backs both sides. Unlike a StateFlow, it starts empty and delivers an equal
 * value again.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class StartPageCountProvider : StartPageCountEventProvider, StartPageCountObserveProvider {

    /**
     * With replay 1, a late collector gets the last state. With one extra slot, emit suspends only
     * when a slow collector leaves both slots unread.
     */
    private val privateState = MutableSharedFlow<PageCountState>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    override val state: Flow<PageCountState> = privateState.asSharedFlow()

    override suspend fun emit(state: PageCountState) {
        privateState.emit(state)
    }
}
