/*
 * Declares the same suspend emit of a PlayerCommand as the action side.
 */
package ru.telvolin.books.player.service.ppc.providers

interface PlayerCommandEventProvider {
    suspend fun emit(event: PlayerCommand)
}
