/*
 * Combines three independent notification sources into one stream of Notification values. Wish
 * notifications from octopus are converted type by type into the matching Notification subclass.
 * Each subscription-failure event becomes one fixed error notification built from string
 * resources. The notification repository's own stream passes through unchanged. The repositories
 * come through Providers, so they are resolved only when observeNotifications is called, not when
 * the use case is constructed.
 */
package ru.telvolin.books.droid.source.usecase

import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import ru.telvolin.books.core.R
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.payment.SubscriptionRepository
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.kmm.notifications.NotificationKmm.NotificationType
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.books.ui.compose.utils.toUiText

class NotificationUseCase(
    private val octopus: Octopus,
    private val subscriptionRepository: Provider<SubscriptionRepository>,
    private val notificationRepository: Provider<NotificationRepository>,
) {
    /**
     * Each call builds a new merged flow. merge collects all three sources concurrently and emits
     * items as they arrive, with no ordering between sources. It completes only after every source
     * completes.
     */
    fun observeNotifications(): Flow<Notification> {
        // flowOn(Dispatchers.IO) moves collection of the sources and the mapping onto the IO
        // dispatcher, while the collector keeps its own context.
        return merge(
            octopus.wishNotificationRepository.observeWishNotifications()
                .map { notification ->
                    when (notification.type) {
                        // The when is an expression over the enum, so it must cover every
                        // NotificationType; adding a type to the enum stops this from compiling
                        // until a branch is added here.
                        NotificationType.ERROR   -> {
                            Notification.Error(
                                title = notification.title.toUiText(),
                                description = notification.description.toUiText(),
                            )
                        }
                        NotificationType.SUCCESS -> {
                            Notification.Success(
                                title = notification.title.toUiText(),
                                description = notification.description.toUiText(),
                            )
                        }
                        NotificationType.INFO    -> {
                            Notification.Info(
                                title = notification.title.toUiText(),
                                description = notification.description.toUiText(),
                            )
                        }
                        NotificationType.WARNING -> {
                            Notification.Warning(
                                title = notification.title.toUiText(),
                                description = notification.description.toUiText(),
                            )
                        }
                    }
                },
            subscriptionRepository.get().observeSubscriptionFailed()
                .mapNotNull { subscriptionFailedNotification() },
            notificationRepository.get().observeNotification(),
        )
            .flowOn(Dispatchers.IO)
    }

    /**
     * The value emitted by observeSubscriptionFailed is ignored, and every emission yields this
     * same error notification. Because this never returns null, mapNotNull drops nothing.
     */
    private fun subscriptionFailedNotification(): Notification {
        return Notification.Error(
            title = UiText.ResourceText(R.string.notification_subscription_canceled_title_error),
            description = UiText.ResourceText(R.string.notification_subscription_canceled_error),
        )
    }
}
