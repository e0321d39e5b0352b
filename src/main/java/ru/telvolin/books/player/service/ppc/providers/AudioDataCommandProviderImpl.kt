/*
 * Keeps the latest StartCommand for the current audio: writers call emit, and readers collect
 * state and get the last value as soon as they subscribe.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Хранилище данных о текущем аудио
 */
class AudioDataCommandProviderImpl :
    AudioDataCommandObserveProvider,
    AudioDataCommandActionProvider {

    /**
     * Replay 1 with DROP_OLDEST means emit never suspends. Before the first emit, new collectors
     * receive nothing, unlike a StateFlow.
     */
    private val privateState = MutableSharedFlow<StartCommand?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    override val state: SharedFlow<StartCommand?> =
        privateState.asSharedFlow()

    override suspend fun emit(data: StartCommand) {
        return privateState.emit(data)
    }
}
