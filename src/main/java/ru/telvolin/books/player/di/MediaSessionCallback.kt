/*
 * Media session callback that reports commands requested by session controllers as analytic
 * notification events. It does not change how commands are handled: the result is always what the
 * default callback returns. Reporting runs in a coroutine on playerScope, so the request returns
 * before the event is emitted.
 */
package ru.telvolin.books.player.di

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationEvent
import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationEventProvider
import ru.telvolin.books.player.utils.PlayerCoroutineScope

class MediaSessionCallback(
    private val playerScope: PlayerCoroutineScope,
    private val analyticNotificationEventProvider: AnalyticNotificationEventProvider,
    private val player: ExoPlayer,
): MediaSession.Callback {

    @Deprecated("Deprecated in Java")
    override fun onPlayerCommandRequest(
        session: MediaSession,
        controller: MediaSession.ControllerInfo,
        @Player.Command playerCommand: Int,
    ): Int {
        // Commands not matched below, such as stop or volume changes, emit no event.
        playerScope.launch {
            when (playerCommand) {
                // isPlaying is read on Dispatchers.Main because the coroutine may run on another
                // thread. True emits Play, and false emits Pause.
                Player.COMMAND_PLAY_PAUSE -> if (withContext(Dispatchers.Main) { player.isPlaying }) {
                    analyticNotificationEventProvider.emit(AnalyticNotificationEvent.Play)
                } else {
                    analyticNotificationEventProvider.emit(AnalyticNotificationEvent.Pause)
                }

                // Both the next-item and plain next commands report Next, and the previous
                // variants below both report Previous, so analytics cannot tell them apart.
                Player.COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
                Player.COMMAND_SEEK_TO_NEXT -> analyticNotificationEventProvider.emit(AnalyticNotificationEvent.Next)

                Player.COMMAND_SEEK_TO_PREVIOUS,
                Player.COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM -> analyticNotificationEventProvider.emit(AnalyticNotificationEvent.Previous)

                Player.COMMAND_SEEK_FORWARD -> analyticNotificationEventProvider.emit(AnalyticNotificationEvent.SeekForward)
                Player.COMMAND_SEEK_BACK -> analyticNotificationEventProvider.emit(AnalyticNotificationEvent.SeekBack)
                Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM -> analyticNotificationEventProvider.emit(AnalyticNotificationEvent.ProgressChanged)
            }
        }
        return super.onPlayerCommandRequest(session, controller, playerCommand)
    }
}
