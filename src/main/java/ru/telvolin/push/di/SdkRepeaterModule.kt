/*
 * Wires the repeater pieces. It builds an UpdateCacheUseCase and a MoveToTopUseCase over the
 * NotificationDao, and a NotificationRepeater that obtains push notifications through a Provider.
 */
package ru.telvolin.push.di

import androidx.annotation.Keep
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import ru.telvolin.push.presentation.notification.presenter.NotificationContract
import ru.telvolin.push.repeater.NotificationRepeater
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase
import ru.telvolin.push.repeater.domain.repository.NotificationDao
import ru.telvolin.push.repeater.domain.repository.UpdateCacheUseCase

/** Keeps "on top" pushes on top of the shade: their cache, the repeater and its use case. */
@Keep
@Module
internal class SdkRepeaterModule {

    @Provides
    fun providesUpdateCacheUseCase(notificationDao: NotificationDao): UpdateCacheUseCase =
        UpdateCacheUseCase(notificationDao)

    /**
     * A Provider, rather than a PushNotification, lets the repeater obtain a notification only
     * when it calls get(), and again on each later call, instead of at construction.
     */
    @Provides
    fun providesNotificationRepeater(
        pushNotification: Provider<NotificationContract.PushNotification>,
    ): NotificationRepeater = NotificationRepeater(pushNotification)

    /**
     * Takes the repeater from the graph, so the one built by providesNotificationRepeater can be
     * what joins the DAO in the move-to-top use case.
     */
    @Provides
    fun providesMoveToTopUseCase(
        notificationRepeater: NotificationRepeater,
        notificationDao: NotificationDao,
    ): MoveToTopUseCase = MoveToTopUseCase(notificationRepeater, notificationDao)
}
