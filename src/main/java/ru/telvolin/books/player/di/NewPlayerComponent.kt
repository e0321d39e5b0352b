/*
 * Declares the module-internal graph that hands out the player's shared objects, such as its media
 * session, coroutine scope, service and screen connectors, analytics and cast events. Only the
 * nested Factory builds an instance, from a Context and a PlayerDependencies.
 */
package ru.telvolin.books.player.di

import android.content.Context
import androidx.media3.session.MediaSession
import ru.telvolin.books.entity.pojo.NotificationChannelCreator
import ru.telvolin.books.player.di.api.PlayerAnalyticsApi
import ru.telvolin.books.player.service.connector.ScreenPlayerConnector
import ru.telvolin.books.player.service.connector.ServicePlayerConnector
import ru.telvolin.books.player.service.player.CastEventProvider
import ru.telvolin.books.player.utils.PlayerCoroutineScope

internal interface NewPlayerComponent {

    fun getMediaSession(): MediaSession
    fun getScope(): PlayerCoroutineScope
    fun getServiceConnector(): ServicePlayerConnector
    fun getAnalyticsApi(): PlayerAnalyticsApi
    fun getScreenConnector(): ScreenPlayerConnector
    fun getNotificationCreator(): NotificationChannelCreator
    fun getCastEventProvider(): CastEventProvider

    interface Factory {

        /**
         * Callers can get the PlayerDependencies argument from Context.dependencies, which reads
         * it from the application.
         */
        fun create(
            context: Context,
            dependencies: PlayerDependencies
        ): NewPlayerComponent
    }
}
