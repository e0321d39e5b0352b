/*
 * Stores the latest ContentData for the current audio: emit replaces it, and collectors of state
 * get the newest value immediately on subscription.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import ru.telvolin.books.player.entity.ContentData

/**
 * Хранилище данных о текущем аудио
 */
class AudioDataProviderImpl :
    AudioDataObserveProvider,
    AudioDataEventProvider {

    /**
     * Replay 1 plus DROP_OLDEST keeps emit from suspending. With no initial value, nothing is
     * replayed until the first emit, and null never arrives because emit accepts only non-null
     * data.
     */
    private val privateState = MutableSharedFlow<ContentData?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val state: SharedFlow<ContentData?> =
        privateState.asSharedFlow()

    override suspend fun emit(data: ContentData) {
        return privateState.emit(data)
    }
}
