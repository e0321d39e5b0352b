/*
 * Write side for external player commands, emitted from a coroutine.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.entity.pojo.player.PlayerExternalCommand

interface ExternalCommandEventProvider  {
    suspend fun emit(state: PlayerExternalCommand)
}
