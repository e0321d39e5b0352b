/*
 * Event-side entry for setting the player screen state; emit does not suspend.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState

interface PlayerScreenStateEventProvider {
    fun emit(state: PlayerScreenState)
}
