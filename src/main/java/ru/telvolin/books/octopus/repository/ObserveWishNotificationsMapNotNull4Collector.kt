/*
 * Passes downstream whatever repository.toAuthorChangeTypeNotification builds from each
 * state-change result, and skips any result it maps to null.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.octopus.entity.kmm.notifications.NotificationKmm
import ru.telvolin.books.octopus.processor.state.ChangeStateResult

internal class ObserveWishNotificationsMapNotNull4Collector(
    private val collector: FlowCollector<NotificationKmm>,
    private val repository: WishNotificationRepository
) : FlowCollector<ChangeStateResult> {
    override suspend fun emit(value: ChangeStateResult) {
        // Because downstream emit suspends, upstream waits until each notification has been
        // handled before sending the next.
        repository.toAuthorChangeTypeNotification(value)
            ?.let { collector.emit(it) }
    }
}
