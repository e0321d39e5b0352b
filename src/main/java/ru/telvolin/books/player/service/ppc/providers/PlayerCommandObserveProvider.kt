/*
 * Exposes a read-only stream of player commands for collectors to observe.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface PlayerCommandObserveProvider {
     val event: Flow<PlayerCommand>
}
