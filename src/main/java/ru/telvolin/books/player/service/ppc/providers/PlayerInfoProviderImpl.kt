/*
 * Holds player info in one state flow that starts at Initial. emit replaces the value, and
 * collectors see only the latest one, since equal values in a row are merged.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PlayerInfoProviderImpl: PlayerInfoObserveProvider, PlayerInfoEventProvider {
    private val privateState: MutableStateFlow<PlayerInfoState> = MutableStateFlow(PlayerInfoState.Initial)
    override val state: StateFlow<PlayerInfoState> = privateState.asStateFlow()
    override suspend fun emit(state: PlayerInfoState) {
        privateState.emit(state)
    }
}
