/*
 * Read side of external player state, delivered to collectors as a Flow.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.entity.pojo.player.PlayerExternalState

interface ExternalDataObserveProvider {
    val state: Flow<PlayerExternalState>
}
