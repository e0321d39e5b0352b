/*
 * Write side for sending a command to the player service; emit may suspend.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommand

interface PlayerServiceCommandEventProvider {
    suspend fun emit(command: PlayerServiceCommand)
}
