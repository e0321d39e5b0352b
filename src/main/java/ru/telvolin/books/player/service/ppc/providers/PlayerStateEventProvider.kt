/*
 * Write side for setting whether the player is open or closed, without suspending.
 */
package ru.telvolin.books.player.service.ppc.providers

interface PlayerStateEventProvider {
    fun emit(state: PlayerState)
}
