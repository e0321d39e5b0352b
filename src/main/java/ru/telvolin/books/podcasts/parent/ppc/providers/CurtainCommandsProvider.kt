/*
 * Broadcasts CurtainPodcastApi values with replay 1 and one extra slot. New collectors get the
 * latest value, and emit suspends while the slot is full.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.podcasts.parent.sheet.CurtainPodcastApi

class CurtainCommandsProvider: CurtainCommandsObserveProvider,CurtainCommandsEventProvider{
    private val privateState = MutableSharedFlow<CurtainPodcastApi>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND
    )
    /**
     * asSharedFlow gives a read-only wrapper, so state cannot be cast back to emit values.
     */
    override val state: Flow<CurtainPodcastApi> = privateState.asSharedFlow()

    override suspend fun emit(data: CurtainPodcastApi) {
        privateState.emit(data)
    }
}
