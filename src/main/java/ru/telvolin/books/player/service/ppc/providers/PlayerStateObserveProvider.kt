/*
 * Read side that gives the current open or closed player state and its changes.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface PlayerStateObserveProvider {
    val state: StateFlow<PlayerState>
}
