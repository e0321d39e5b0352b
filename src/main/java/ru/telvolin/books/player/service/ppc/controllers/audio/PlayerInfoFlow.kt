/*
 * Maps each player state to itself when it is a PlayerInfo and to null otherwise, emitting exactly
 * one value per source value.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState

internal class PlayerInfoFlow(private val source: Flow<PlayerInfoState>) :
    Flow<PlayerInfoState.PlayerInfo?> {
    override suspend fun collect(
        collector: FlowCollector<PlayerInfoState.PlayerInfo?>,
    ) {
        // The safe cast as? yields null for other subtypes instead of throwing, and downstream
        // treats that null as "not loaded yet".
        source.collect { collector.emit(it as? PlayerInfoState.PlayerInfo) }
    }
}
