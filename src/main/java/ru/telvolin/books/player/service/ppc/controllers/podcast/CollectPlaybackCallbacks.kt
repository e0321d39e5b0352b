/*
 * Forwards each last-chapter-finished callback from the audio player to the given collector, as a
 * triple of the episode's contentContent and the two flags taken from episodeStateTriple.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.PlayerCallback

internal suspend fun PodcastReadServiceController.collectPlaybackCallbacks(
    collector: FlowCollector<Any?>,
    episodeStateTriple: Triple<ContentData.Episode, Boolean, Boolean>
) {
    val (episode, isFinished, isLastEpisode) = episodeStateTriple
    audioPlayer.playerCallback
        .filterIsInstance<PlayerCallback.LastChapterFinished>()
        .map {
            // The flags are captured once, when the function is called, so every callback repeats
            // the same values.
            Triple(episode.contentContent, isFinished, isLastEpisode)
        }
        .run { collector.emitAll(this) }
}
