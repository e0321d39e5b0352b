/*
 * Write side for current-book events; callers emit from a coroutine.
 */
package ru.telvolin.books.player.service.ppc.providers

interface CurrentBookEventProvider {
    suspend fun emit(event: CurrentBookEvent)
}
