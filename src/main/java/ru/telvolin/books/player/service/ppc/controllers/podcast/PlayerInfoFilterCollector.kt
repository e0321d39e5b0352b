package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState

/**
 * Internal collector that maps each [PlayerInfoState] to [PlayerInfoState.PlayerInfo] or null
 * and emits the result downstream.
 */
internal class PlayerInfoFilterCollector(
    private val collector: FlowCollector<PlayerInfoState.PlayerInfo?>
) : FlowCollector<PlayerInfoState> {
    /**
     * Processes the player info state.
     *
     * If the state is [PlayerInfoState.PlayerInfo], it is emitted to the downstream collector;
     * any other state is emitted as null.
     *
     * @param value The player info state to process.
     */
    override suspend fun emit(value: PlayerInfoState) {
        // Emit the PlayerInfo itself, or null for any other state
        collector.emit(value as? PlayerInfoState.PlayerInfo)
    }
}
