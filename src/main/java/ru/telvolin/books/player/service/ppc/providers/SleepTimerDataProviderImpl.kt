/*
 * Holds the current TimerControllerData, starting as Disabled(0). emit logs and sets the value,
 * and state exposes it read-only.
 */
package ru.telvolin.books.player.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.logger.Logger

class SleepTimerDataProviderImpl : SleepTimerDataObserveProvider, SleepTimerDataEventProvider {

    private val privateState = MutableStateFlow<TimerControllerData>(TimerControllerData.Disabled(0))

    override val state: StateFlow<TimerControllerData> = privateState.asStateFlow()

    override fun emit(data: TimerControllerData) {
        Logger.debug("PLAYER_TAG", "emit sleep timer data: $data")
        // An equal value does not reach collectors, since the data classes compare by kind and
        // time. For example, Enabled(300) set over Enabled(300) is skipped.
        privateState.value = data
    }
}
