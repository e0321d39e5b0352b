/*
 * Wraps the lifecycle event flow so that collecting it yields notification events, handing each
 * upstream value to a LifecycleNotificationCollector created per collection, which maps and
 * forwards it.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.producers.NotificationEvent
import ru.telvolin.books.player.service.ppc.providers.LifecycleEvent

class LifecycleNotificationFlow(private val upstream: Flow<LifecycleEvent>) :
    Flow<NotificationEvent> {

    override suspend fun collect(collector: FlowCollector<NotificationEvent>) {
        upstream.collect(
            collector = LifecycleNotificationCollector(
                downstream = collector
            )
        )
    }

}
