/*
 * Action-side interface for reporting a player error from a coroutine.
 */
package ru.telvolin.books.player.service.ppc.providers

interface ErrorActionProvider {
    suspend fun emit(errorType: PlayerErrorType)
}
