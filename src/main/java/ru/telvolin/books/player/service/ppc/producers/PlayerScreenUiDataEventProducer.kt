package ru.telvolin.books.player.service.ppc.producers

import ru.telvolin.books.player.entity.PlayerUiData

/**
 * Write side for player screen UI data; emit does not suspend.
 */
interface PlayerScreenUiDataEventProducer {
    fun emit(data: PlayerUiData)
}
