/*
 * Suspending collector function that forwards each player UI data snapshot it receives to the
 * controller's event producer, unchanged.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import ru.telvolin.books.player.entity.PlayerUiDataImpl

internal class PlayerUiDataCollector(
    private val controller: PlayerScreenUiStateController,
) : suspend (PlayerUiDataImpl.Data) -> Unit {

    override suspend fun invoke(value: PlayerUiDataImpl.Data) {
        controller.playerScreenUiDataEventProducer.emit(value)
    }
}
