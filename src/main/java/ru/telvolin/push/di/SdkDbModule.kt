/*
 * Provides the SDK's DbProvider and its notification DAO from a Context.
 */
package ru.telvolin.push.di

import android.content.Context
import androidx.annotation.Keep
import dagger.Module
import dagger.Provides
import ru.telvolin.push.data.db.DbProvider
import ru.telvolin.push.repeater.domain.repository.NotificationDao

/** The SDK's database of shown notifications. */
@Keep
@Module
internal class SdkDbModule {

    /**
     * Each call builds a new DbProvider.
     */
    @Provides
    fun providesDb(context: Context): DbProvider = DbProvider(context)

    /**
     * The DAO is taken from the injected DbProvider rather than built separately.
     */
    @Provides
    fun providesNotificationDao(dbProvider: DbProvider): NotificationDao = dbProvider.notificationDao()
}
