/*
 * Write side for notification events; emit suspends, so callers need a coroutine.
 */
package ru.telvolin.books.player.service.ppc.producers

interface NotificationEventProducer {
    suspend fun emit(event: NotificationEvent)
}
