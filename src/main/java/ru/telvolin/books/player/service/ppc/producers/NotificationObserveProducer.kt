/*
 * Read side exposing notification events as a Flow for collectors.
 */
package ru.telvolin.books.player.service.ppc.producers

import kotlinx.coroutines.flow.Flow

interface NotificationObserveProducer {
    val event: Flow<NotificationEvent>
}
