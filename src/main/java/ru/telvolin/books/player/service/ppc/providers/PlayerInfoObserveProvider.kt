/*
 * Read side that gives the current player info state and its later updates.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

interface PlayerInfoObserveProvider {
    val state: StateFlow<PlayerInfoState>
}
