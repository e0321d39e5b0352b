/*
 * Bridges a flow of podcast player UI data into the controller's shared event producer: each
 * collected value is re-emitted there, and collection suspends for as long as that emit does.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.PlayerUiDataImpl

/**
 * Коллектор для эмита в общий поток данных UI плеера
 */
internal class PodcastPlayerScreenUiDataCollector(
    private val controller: PodcastPlayerScreenUiStateController,
) : FlowCollector<PlayerUiDataImpl.PodcastData> {
    override suspend fun emit(value: PlayerUiDataImpl.PodcastData) {
        controller.playerScreenUiDataEventProducer.emit(value)
    }
}
