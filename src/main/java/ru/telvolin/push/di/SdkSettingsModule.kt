/*
 * Supplies the notification settings repository together with the NotificationManagerCompat it
 * needs. The repository gathers token, uid, API, worker, app-info, preferences-helper and
 * WorkManager dependencies, and WorkManager and AppInfoUseCase come from SdkNotificationModule's
 * providers.
 */
package ru.telvolin.push.di

import android.content.Context

import androidx.annotation.Keep
import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager

import dagger.Module
import dagger.Provides

import ru.telvolin.push.data.network.api.NotificationSettingsApi
import ru.telvolin.push.repository.AppInfoUseCase
import ru.telvolin.push.repository.settings.NotificationSettingsRepository
import ru.telvolin.push.repository.settings.NotificationSettingsRepositoryImpl
import ru.telvolin.push.repository.token.TokensRepository
import ru.telvolin.push.repository.uid.UidRepository
import ru.telvolin.push.utils.OneShotWorker
import ru.telvolin.push.utils.PreferencesHelper

@Module
@Keep
internal class SdkSettingsModule {

    /**
     * The constructor call passes uidRepository third, unlike this parameter list. The call is
     * positional, so it must follow NotificationSettingsRepositoryImpl's constructor order rather
     * than the order here.
     */
    @Provides
    fun notificationSettingsRepository(
        notificationManager: NotificationManagerCompat,
        tokensRepository: TokensRepository,
        api: NotificationSettingsApi,
        worker: OneShotWorker,
        appInfoUseCase: AppInfoUseCase,
        preferencesHelper: PreferencesHelper,
        workManager: WorkManager,
        uidRepository: UidRepository,
    ): NotificationSettingsRepository =
        NotificationSettingsRepositoryImpl(
            notificationManager, tokensRepository, uidRepository, api, worker, appInfoUseCase, preferencesHelper, workManager
        )

    /**
     * NotificationManagerCompat.from wraps the system notification service for the context. Being
     * unscoped, this provider creates a fresh wrapper per injection.
     */
    @Provides
    fun notificationManager(
        context: Context,
    ): NotificationManagerCompat =
        NotificationManagerCompat.from(context)
}
