/*
 * Wraps an upstream flow of ChangeStatusResult as a flow of NotificationKmm. Items pass through
 * repository.toBookChangeTypeNotification, and items mapped to null are dropped.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.octopus.entity.kmm.notifications.NotificationKmm
import ru.telvolin.books.octopus.processor.status.ChangeStatusResult

internal class WishNotificationRepositoryObserveWishNotificationsMapNotNull9(
    private val flow: Flow<ChangeStatusResult>,
    private val repository: WishNotificationRepository,
) : Flow<NotificationKmm> {

    /**
     * The flow keeps no state, so each collect starts a fresh upstream collection with a new
     * converting collector.
     */
    override suspend fun collect(collector: FlowCollector<NotificationKmm>) = flow.collect(
        WishNotificationRepositoryObserveWishNotificationsMapNotNull9Collector(collector, repository),
    )
}
