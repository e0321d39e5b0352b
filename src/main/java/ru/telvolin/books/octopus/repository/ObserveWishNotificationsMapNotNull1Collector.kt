package ru.telvolin.books.octopus.repository

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.octopus.entity.kmm.notifications.NotificationKmm
import ru.telvolin.books.octopus.processor.state.ChangeStateResult

//Maps book changes to notifications, passing on whether notifications are available; null results are dropped
internal class ObserveWishNotificationsMapNotNull1Collector(
    private val collector: FlowCollector<NotificationKmm>,
    private val repository: WishNotificationRepository
) : FlowCollector<ChangeStateResult> {
    override suspend fun emit(value: ChangeStateResult) {
        // Availability is read again for every change, not once per subscription, so a change in
        // it applies from the next upstream value.
        repository.toBookChangeTypeNotification(
            value,
            repository.notificationPermissionHelper.isNotificationAvailable()
        )
            ?.let { collector.emit(it) }
    }
}
