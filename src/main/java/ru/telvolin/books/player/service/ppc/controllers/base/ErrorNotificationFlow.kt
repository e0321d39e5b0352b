/*
 * Re-emits upstream player errors as REMOVE_FOREGROUND notification events by subscribing to the
 * upstream with an ErrorNotificationCollector bound to whichever collector is collecting this
 * flow.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.producers.NotificationEvent
import ru.telvolin.books.player.service.ppc.providers.PlayerErrorType

class ErrorNotificationFlow(private val upstream: Flow<PlayerErrorType>) : Flow<NotificationEvent> {

    override suspend fun collect(collector: FlowCollector<NotificationEvent>) {
        upstream.collect(
            collector = ErrorNotificationCollector(
                downstream = collector
            )
        )
    }

}
