package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.providers.PlayerInfoState

/**
 * Custom flow that maps [PlayerInfoState] to [PlayerInfoState.PlayerInfo].
 *
 * Every value of the source flow is emitted: [PlayerInfoState.PlayerInfo] as is,
 * other states as null.
 *
 * @property source The source flow of PlayerInfoState to transform.
 */
internal class PlayerInfoFlow(
    private val source: Flow<PlayerInfoState>
) : Flow<PlayerInfoState.PlayerInfo?> {
    /**
     * Collects the underlying [source] and emits each state to the given [collector]
     * as [PlayerInfoState.PlayerInfo], or null if it is another state.
     */
    override suspend fun collect(collector: FlowCollector<PlayerInfoState.PlayerInfo?>) {
        // Collect from the source flow and pass values to the custom collector
        source.collect(PlayerInfoFilterCollector(collector))
    }
}
