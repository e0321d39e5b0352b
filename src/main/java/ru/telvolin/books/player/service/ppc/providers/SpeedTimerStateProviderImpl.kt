/*
 * Holds the current PlayerSpeed, starting at SPEED_1_0. emit sets it without suspending, and state
 * exposes it read-only.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.entity.pojo.PlayerSpeed

class SpeedTimerStateProviderImpl : SpeedStateObserveProvider, SpeedStateEventProvider {

    private val privateState = MutableStateFlow<PlayerSpeed>(PlayerSpeed.SPEED_1_0)

    override val state: StateFlow<PlayerSpeed> = privateState.asStateFlow()

    override fun emit(state: PlayerSpeed) {
        // Setting the speed already held sends nothing to collectors.
        privateState.value = state
    }
}
