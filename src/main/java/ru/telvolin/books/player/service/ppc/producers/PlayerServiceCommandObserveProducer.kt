package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.Flow

/**
 * Read side exposing service commands as a Flow for collectors.
 */
interface PlayerServiceCommandObserveProducer {
    val event: Flow<PlayerServiceCommand>
}
