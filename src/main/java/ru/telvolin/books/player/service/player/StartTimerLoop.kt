/*
 * After an initial delay, emits play info on the main thread while playing, once or periodically,
 * stopping the timer when playback halts.
 */
package ru.telvolin.books.player.service.player

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun AudioPlayerImpl.startTimerLoop(initialSyncTimeMs: Long, loopTimeMs: Long) {
    delay(initialSyncTimeMs)

    // при положительном периоде повторяем, иначе выполняем один раз.
    if (loopTimeMs > 0) {
        // The loop has no exit of its own and runs until its coroutine is cancelled.
        while (true) {
            emitPlayInfoIfPlaying()
            delay(loopTimeMs)
        }
    } else {
        emitPlayInfoIfPlaying()
    }
}

private suspend inline fun AudioPlayerImpl.emitPlayInfoIfPlaying() {
    withContext(Dispatchers.Main) {
        if (currentPlayer.isPlaying) {
            emitPlayInfo()
        } else {
            // трек не играет, останавливаем таймер.
            stopTimer()
        }
    }
}
