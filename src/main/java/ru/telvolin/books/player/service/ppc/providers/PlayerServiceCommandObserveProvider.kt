/*
 * Read side that exposes player service commands as a flow to collect.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommand

interface PlayerServiceCommandObserveProvider {
    val event: Flow<PlayerServiceCommand>
}
