/*
 * Translates lifecycle events into foreground notification commands: creation starts the
 * foreground notification, stop stops it and destroy removes it.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.producers.NotificationEvent
import ru.telvolin.books.player.service.ppc.providers.LifecycleEvent

class LifecycleNotificationCollector(private val downstream: FlowCollector<NotificationEvent>) :
    FlowCollector<LifecycleEvent> {

    override suspend fun emit(value: LifecycleEvent) {
        // The when has no else branch, so a new LifecycleEvent value without its own branch here
        // stops the code from compiling.
        val notificationEvent = when (value) {
            LifecycleEvent.ON_CREATE -> NotificationEvent.START_FOREGROUND
            LifecycleEvent.ON_STOP -> NotificationEvent.STOP_FOREGROUND
            LifecycleEvent.ON_DESTROY -> NotificationEvent.REMOVE_FOREGROUND
        }
        downstream.emit(value = notificationEvent)
    }

}
