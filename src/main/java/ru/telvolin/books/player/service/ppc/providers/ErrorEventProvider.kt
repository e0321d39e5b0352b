/*
 * Event-side interface for reporting a player error; same signature as ErrorActionProvider.
 */
package ru.telvolin.books.player.service.ppc.providers

interface ErrorEventProvider {
    suspend fun emit(errorType: PlayerErrorType)
}
