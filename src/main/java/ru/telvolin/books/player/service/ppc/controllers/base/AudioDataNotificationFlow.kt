/*
 * Wraps a ContentData flow so that collecting it yields notification events, subscribing upstream
 * with a fresh AudioDataNotificationCollector bound to the caller's collector on every collect
 * call.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.ppc.producers.NotificationEvent

class AudioDataNotificationFlow(private val upstream: Flow<ContentData>) : Flow<NotificationEvent> {

    override suspend fun collect(collector: FlowCollector<NotificationEvent>) {
        upstream.collect(
            collector = AudioDataNotificationCollector(
                downstream = collector
            )
        )
    }

}
