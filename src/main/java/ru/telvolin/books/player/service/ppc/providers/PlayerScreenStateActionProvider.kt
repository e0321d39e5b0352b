/*
 * Action-side entry for setting the player screen state without suspending.
 */
package ru.telvolin.books.player.service.ppc.providers

import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState

interface PlayerScreenStateActionProvider {
    fun emit(state: PlayerScreenState)
}
