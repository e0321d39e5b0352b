package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.player.entity.PlayerUiData

/**
 * Read side exposing the latest player screen UI data as a StateFlow.
 */
interface PlayerScreenUiDataObserveProducer {
    val state: StateFlow<PlayerUiData>
}
