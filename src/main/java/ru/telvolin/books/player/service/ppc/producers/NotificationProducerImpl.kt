/*
 * Implements both notification interfaces over one shared flow, so events passed to emit reach
 * collectors of event.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

class NotificationProducerImpl : NotificationObserveProducer, NotificationEventProducer {

    /**
     * The event property and emit both use this single instance, which keeps the two sides
     * connected.
     */
    private val privateState = flow<NotificationEvent>(FlowType.LISTENER)

    override val event: Flow<NotificationEvent> = privateState.observe()

    override suspend fun emit(event: NotificationEvent) {
        privateState.emit(event)
    }
}
