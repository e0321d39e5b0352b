/*
 * Write side that sends a PlayerCommand; emit is a suspend function.
 */
package ru.telvolin.books.player.service.ppc.providers

interface PlayerCommandActionProvider {
    suspend fun emit(event: PlayerCommand)
}
