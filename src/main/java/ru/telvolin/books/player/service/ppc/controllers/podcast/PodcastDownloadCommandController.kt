/*
 * Turns download commands for podcast episodes into download, stop and delete-confirmation
 * actions. The "full" flag and the current episode list are paired, and for each new pair the
 * command event flow is collected again, so every command is handled against the latest flag and
 * list. Commands find their episode by fileInfo.fileId, and ids with no matching episode are
 * ignored.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.player.service.PlayerDownloadManager
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.DialogStateEventProvider
import ru.telvolin.books.player.service.ppc.providers.DialogType
import ru.telvolin.books.player.service.ppc.providers.DownloadCommand
import ru.telvolin.books.player.service.ppc.providers.DownloadCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.FullObserveProvider
import ru.telvolin.books.player.service.ppc.providers.LoginObserveProvider
import ru.telvolin.books.player.service.ppc.providers.PodcastEpisodeListObserveProvider

class PodcastDownloadCommandController(
    private val downloadCommandObserveProvider: DownloadCommandObserveProvider,
    private val podcastEpisodeListObserveProvider: PodcastEpisodeListObserveProvider,
    private val fullObserveProvider: FullObserveProvider,
    private val playerDownloadManager: PlayerDownloadManager,
    private val loginObserveProvider: LoginObserveProvider,
    private val dialogStateEventProvider: DialogStateEventProvider
) : PlayerController {
    
    /**
     * Suspends for as long as the collected flows stay active, handling commands one at a time
     * inside collect.
     */
    override suspend fun create() {
        // combine emits only once both sources have emitted, so commands are not handled before
        // then; transformLatest cancels the previous command subscription whenever a new pair
        // arrives.
        combine(
            fullObserveProvider.state,
            podcastEpisodeListObserveProvider.state.map { episodes -> episodes.episodes }
        ) { isFull, episodes ->
            isFull to episodes
        }.transformLatest { (isFull, episodes) ->
            emitAll(
                downloadCommandObserveProvider.event.map { command ->
                    Triple(isFull, episodes, command)
                }
            )
        }.collect { (isFull, episodes, command) ->
            when (command) {
                is DownloadCommand.AddDownload -> {
                    // Login state is read once for each command through first() rather than being
                    // tracked.
                    if (loginObserveProvider.state.first()) {
                        episodes.firstOrNull { podcastEpisode ->
                            podcastEpisode.fileInfo.fileId == command.fileId
                        }?.let { podcastEpisode ->
                            playerDownloadManager.downloadLink(
                                podcastEpisode,
                                podcastEpisode.fileInfo.fileId,
                                isFull
                            )
                        }
                    } else {
                        // When not logged in, no download starts; the login dialog is requested
                        // instead.
                        dialogStateEventProvider.emit(DialogType.LoginContentDialog)
                    }
                }
                is DownloadCommand.RemoveDownload -> {
                    // Removal does not delete anything here; it emits a confirmation dialog that
                    // carries the matched episode.
                    episodes.firstOrNull { podcastEpisode ->
                        podcastEpisode.fileInfo.fileId == command.fileId
                    }?.let { podcastEpisode ->
                        dialogStateEventProvider.emit(DialogType.DeleteContentDialog(podcastEpisode))
                    }
                }
                is DownloadCommand.StopDownload -> {
                    // A stop command is only passed on when the id is present in the current
                    // episode list.
                    episodes.firstOrNull { podcastEpisode ->
                        podcastEpisode.fileInfo.fileId == command.fileId
                    }?.let { podcastEpisode ->
                        playerDownloadManager.stopDownload(podcastEpisode.fileInfo.fileId)
                    }
                }
                else -> {}
            }
        }
    }
}
