/*
 * Holds the latest PlayerUiData for the player screen as a StateFlow; each emit replaces the whole
 * value.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.player.entity.PlayerUiData
import ru.telvolin.books.player.entity.PlayerUiDataImpl

class PlayerScreenUiDataProducerImpl : PlayerScreenUiDataObserveProducer, PlayerScreenUiDataEventProducer {


    /**
     * Before the first emit, readers get a Placeholder built with false and two empty lambdas, so
     * state always has a value.
     */
    private val privateState = MutableStateFlow<PlayerUiData>(PlayerUiDataImpl.Placeholder(false, {}, {}))

    override val state: StateFlow<PlayerUiData> = privateState.asStateFlow()

    override fun emit(data: PlayerUiData) {

        privateState.value = data
    }
}
