/*
 * Coroutine exception handler for the player that logs each uncaught exception and turns it into a
 * PlayerErrorType emitted through ErrorActionProvider. The work runs in a new scope on
 * Dispatchers.Default with its own SupervisorJob, so the suspending emit can be called from the
 * non-suspending handleException.
 */
package ru.telvolin.books.player.di

import androidx.media3.exoplayer.ExoPlaybackException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ru.telvolin.books.logger.Logger
import ru.telvolin.books.logger.log
import ru.telvolin.books.player.service.ppc.providers.ErrorActionProvider
import ru.telvolin.books.player.service.ppc.providers.PlayerErrorType

internal class ErrorExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val errorProvider: ErrorActionProvider
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        CoroutineScope(SupervisorJob() + Dispatchers.Default).launch {
            exception.log()
            Logger.error("PLAYER_TAG", "handle error", exception)
            // Only the cause of the cause of an ExoPlaybackException is checked: TimeoutException
            // gives TIMEOUT, UnknownHostException gives NETWORK_CONNECTION, and anything else,
            // including exceptions that are not ExoPlaybackException, gives UNKNOWN.
            when ((exception as? ExoPlaybackException)?.cause?.cause) {
                is TimeoutException -> errorProvider.emit(PlayerErrorType.TIMEOUT)
                is UnknownHostException -> errorProvider.emit(PlayerErrorType.NETWORK_CONNECTION)
                else -> errorProvider.emit(PlayerErrorType.UNKNOWN)
            }
        }
    }
}
