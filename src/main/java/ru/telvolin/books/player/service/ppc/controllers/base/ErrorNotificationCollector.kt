/*
 * Turns every player error, whatever its type, into a REMOVE_FOREGROUND notification event for the
 * downstream collector, discarding the error value.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.producers.NotificationEvent
import ru.telvolin.books.player.service.ppc.providers.PlayerErrorType

class ErrorNotificationCollector(private val downstream: FlowCollector<NotificationEvent>) :
    FlowCollector<PlayerErrorType> {

    override suspend fun emit(value: PlayerErrorType) {
        downstream.emit(value = NotificationEvent.REMOVE_FOREGROUND)
    }

}
