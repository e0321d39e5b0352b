/*
 * Contract between the playback service and the player logic. The service collects command and
 * notification-event flows, reports its lifecycle through suspend callbacks (created with a
 * dependencies provider, stop, destroy, player release) and passes new audio data as a
 * StartCommand.
 */
package ru.telvolin.books.player.service.connector

import android.app.PendingIntent
import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.player.service.PlayerDependenciesProvider
import ru.telvolin.books.player.service.ppc.producers.NotificationEvent
import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommand
import ru.telvolin.books.player.service.ppc.providers.StartCommand

interface ServicePlayerConnector {
    val serviceCommandFlow: Flow<PlayerServiceCommand>
    val notificationEventFlow: Flow<NotificationEvent>
    val openPendingIntent: PendingIntent?
    fun isPlayerPlaying(): Boolean

    suspend fun onAudioDataChanged(command: StartCommand)
    suspend fun onServiceCreated(provider: PlayerDependenciesProvider)
    suspend fun onServiceDestroy()
    suspend fun onServiceStop()
    suspend fun onPlayerRelease()

}
