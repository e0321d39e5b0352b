/*
 * Turns play commands into audio data events, choosing the shape of each event by the command's
 * content type. create collects the command state, skips null values, and emits one payload per
 * handled command to the audio data event provider. Plain audio is sent with its content. Podcasts
 * and podcast episodes are sent as a parent id plus optional episode info. Any other content type
 * produces no event.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.filterNotNull
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.SerialContent
import ru.telvolin.books.player.di.api.PlayerInputApi
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.entity.EpisodeInfo
import ru.telvolin.books.player.service.ppc.controllers.PlayerController
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandObserveProvider
import ru.telvolin.books.player.service.ppc.providers.AudioDataEventProvider

class AudioDataCommandController(
    private val audioDataCommandObserveProvider: AudioDataCommandObserveProvider,
    private val audioDataEventProvider: AudioDataEventProvider,
    private val playerInputApi: PlayerInputApi,
) : PlayerController {

    override suspend fun create() {
        audioDataCommandObserveProvider.state.filterNotNull().collect {
            when (it.content.contentType) {
                is ContentType.AUDIO -> {
                    // Carries the content itself with the command flags, and stamps the wall-clock
                    // time at which this event is built.
                    audioDataEventProvider.emit(
                        ContentData.Audio(
                            content = it.content,
                            isNeedOpenPlayerScreen = it.isNeedOpenPlayerScreen,
                            playWhenReady = it.playWhenReady,
                            startTime = System.currentTimeMillis(),
                        )
                    )
                }

                is ContentType.PODCAST -> {
                    // A whole podcast resumes from the last listened episode, if there is one
                    val bookId = it.content.id
                    // A null result means there is no saved position, so episodeInfo stays null
                    // and the payload names only the parent podcast.
                    val podcastPosition = playerInputApi.loadLastPodcastPosition(bookId, true)
                    // Inside let, it is the loaded position, not the command, and the position's
                    // bookId becomes the episode id.
                    val episodeInfo = podcastPosition?.let {
                        EpisodeInfo(
                            episodeId = it.bookId,
                            numberInParent = it.numberInParent,
                        )
                    }
                    // parentId is the podcast's own id here, whereas for a single episode it comes
                    // from that episode's parentId.
                    val payload = ContentData.AudioInfo(
                        isNeedOpenPlayerScreen = it.isNeedOpenPlayerScreen,
                        playWhenReady = it.playWhenReady,
                        startTime = System.currentTimeMillis(),
                        parentId = bookId,
                        episodeInfo = episodeInfo,
                    )

                    audioDataEventProvider.emit(payload)
                }

                is ContentType.PODCAST_EPISODE -> {
                    // Content typed as PODCAST_EPISODE must be a SerialContent, or this cast
                    // throws inside the collector.
                    val serialContent = it.content as SerialContent
                    val payload = ContentData.AudioInfo(
                        isNeedOpenPlayerScreen = it.isNeedOpenPlayerScreen,
                        playWhenReady = it.playWhenReady,
                        startTime = System.currentTimeMillis(),
                        parentId = serialContent.parentId,
                        episodeInfo = EpisodeInfo(
                            episodeId = serialContent.id,
                            numberInParent = serialContent.numberInParent,
                        ),
                    )

                    audioDataEventProvider.emit(payload)
                }

                else -> {}
            }
        }
    }
}
