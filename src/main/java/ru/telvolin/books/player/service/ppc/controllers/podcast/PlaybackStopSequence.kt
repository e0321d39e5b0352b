package ru.telvolin.books.player.service.ppc.controllers.podcast

import ru.telvolin.books.player.service.ppc.producers.PlayerServiceCommand
import ru.telvolin.books.player.service.ppc.providers.CurrentBookEvent
import ru.telvolin.books.player.service.ppc.providers.PlayerErrorType

/**
 * Reports a download error, clears the current book and stops the player service.
 *
 * Sequence:
 * 1. Emit [PlayerErrorType.DOWNLOAD_ERROR].
 * 2. Emit [CurrentBookEvent.Delete].
 * 3. Emit [PlayerServiceCommand.STOP].
 */
internal class PlaybackStopSequence(
    private val controller: PodcastEpisodeListController
) {
    /**
     * Each emit suspends, so the error is reported before the current book is deleted, and the
     * book is deleted before the service gets STOP.
     */
    suspend fun run() {
        with(controller) {
            errorEventProvider.emit(PlayerErrorType.DOWNLOAD_ERROR)
            currentBookEventProvider.emit(CurrentBookEvent.Delete)
            playerServiceCommandEventProvider.emit(PlayerServiceCommand.STOP)
        }
    }
}
