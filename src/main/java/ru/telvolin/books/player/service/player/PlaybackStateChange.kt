/*
 * Maps player state changes to PlayerCallback events on the main thread, clearing the error on
 * ready and reporting the end of the book for both local and cast playback.
 */
package ru.telvolin.books.player.service.player

import android.annotation.SuppressLint
import androidx.media3.common.Player
import com.google.android.gms.cast.MediaStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@SuppressLint("SwitchIntDef")
internal suspend fun AudioPlayerImpl.onPlaybackStateChanged(
    @Player.State playbackState: Int,
) = withContext(Dispatchers.Main) {
    when (playbackState) {
        Player.STATE_READY -> {
            // Сбрасываем ошибку.
            playerErrorState = null
            playerCallbackEvent.emit(PlayerCallback.Ready(currentPlayer.duration))
            playerCallbackEvent.emit(PlayerCallback.PlayInfo(getPlayInfo()))
        }

        Player.STATE_BUFFERING -> {
            playerCallbackEvent.emit(PlayerCallback.Buffering(currentPlayer.currentPosition))
        }

        Player.STATE_ENDED -> {
            // An ended state with no media items sends no finish event.
            if (currentPlayer.mediaItemCount > 0) {
                playerCallbackEvent.emit(PlayerCallback.LastChapterFinished)
            }
        }

        Player.STATE_IDLE -> {
            // Any missing link in this cast chain yields null, so an idle state without a remote
            // session is ignored.
            val reason: Int? = castContext
                ?.result
                ?.sessionManager
                ?.currentCastSession
                ?.remoteMediaClient
                ?.idleReason

            if (reason == MediaStatus.IDLE_REASON_FINISHED) {
                // удалённый плеер доиграл до конца.
                playerCallbackEvent.emit(PlayerCallback.LastChapterFinished)
            }
        }
    }
}
