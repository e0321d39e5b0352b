/*
 * Read side that gives the current player screen state and each later change as a state flow.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.player.service.ppc.producers.PlayerScreenState

interface PlayerScreenStateObserveProvider {
    val state: StateFlow<PlayerScreenState>
}
