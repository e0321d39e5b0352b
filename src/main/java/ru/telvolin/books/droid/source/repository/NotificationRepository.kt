/*
 * Keeps one event flow of Notification values that callers collect through observeNotification and
 * feed through emitNotification; each repository instance owns its own flow, so emitters and
 * observers must share one instance.
 */
package ru.telvolin.books.droid.source.repository

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

class NotificationRepository {
    private val event: KotlinFlow<Notification> = flow<Notification>(FlowType.EVENT)

    fun observeNotification(): Flow<Notification> = event.observe()

    suspend fun emitNotification(notification: Notification) {
        event.emit(notification)
    }
}
