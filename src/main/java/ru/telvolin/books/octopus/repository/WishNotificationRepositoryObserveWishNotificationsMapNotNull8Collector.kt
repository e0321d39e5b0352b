/*
 * A collector that maps each incoming value with repository.toBookChangeTypeNotification and
 * forwards only non-null results to the downstream collector.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.octopus.entity.kmm.notifications.NotificationKmm
import ru.telvolin.books.octopus.processor.status.ChangeStatusResult

internal class WishNotificationRepositoryObserveWishNotificationsMapNotNull8Collector<in T>(
    private val unsafeFlow: FlowCollector<NotificationKmm>,
    private val repository: WishNotificationRepository,
) : FlowCollector<T> {

    /**
     * Each value is cast to ChangeStatusResult, so it must be one. A null mapping returns early,
     * and nothing is emitted for that item.
     */
    override suspend fun emit(value: T): Unit = unsafeFlow.emit(
        repository.toBookChangeTypeNotification(value as ChangeStatusResult) ?: return,
    )
}
