/*
 * Write side that sets the current LoadingState from a coroutine.
 */
package ru.telvolin.books.player.service.ppc.providers

interface LoadingPositionEventProvider {

    suspend fun emit(value: LoadingState)
}
