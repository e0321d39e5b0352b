/*
 * Relays player errors to observers through one shared flow, logging each error first;
 * ErrorActionProvider and ErrorEventProvider are both met by the single emit here.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

import ru.telvolin.books.logger.Logger

class ErrorProviderImpl : ErrorObserveProvider, ErrorActionProvider, ErrorEventProvider {
    /**
     * No replay, so an error emitted with no collector is lost; one buffered slot lets emit return
     * before a slow collector takes the previous error.
     */
    private val privateState = MutableSharedFlow<PlayerErrorType>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.SUSPEND,
    )

    override val state: SharedFlow<PlayerErrorType> = privateState.asSharedFlow()

    override suspend fun emit(errorType: PlayerErrorType) {
        Logger.debug("PLAYER_TAG", "emit error: $errorType")
        privateState.emit(errorType)
    }
}
