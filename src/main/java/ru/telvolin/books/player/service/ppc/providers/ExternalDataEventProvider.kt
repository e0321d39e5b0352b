/*
 * Write side for external player state, emitted from a coroutine.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.entity.pojo.player.PlayerExternalState

interface ExternalDataEventProvider {
    suspend fun emit(state: PlayerExternalState)
}
