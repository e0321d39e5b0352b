/*
 * Adapts a flow of state-change results into a flow of notifications, mapping each upstream item
 * and dropping those that map to null.
 */
package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.octopus.entity.kmm.notifications.NotificationKmm
import ru.telvolin.books.octopus.processor.state.ChangeStateResult

internal class ObserveWishNotificationsMapNotNull2(
    private val flow: Flow<ChangeStateResult>,
    private val repository: WishNotificationRepository
) : Flow<NotificationKmm> {
    override suspend fun collect(collector: FlowCollector<NotificationKmm>) {
        // Upstream is collected anew on each collect call, with a fresh mapping collector bound to
        // this downstream.
        flow.collect(
            ObserveWishNotificationsMapNotNull2Collector(
                collector,
                repository
            )
        )
    }
}
