/*
 * Handles the end of an episode: for each triple of content, finished flag and last-episode flag,
 * it either marks the content done or asks the controller to show the fragment-end dialog.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.EpisodeContent

internal class EpisodeEndCollector(
    private val controller: PodcastReadServiceController
) : FlowCollector<Triple<EpisodeContent, Boolean, Boolean>> {
    override suspend fun emit(value: Triple<EpisodeContent, Boolean, Boolean>) {
        val episodeContent = value.first
        val isFinished = value.second
        val isLastEpisode = value.third
        // A finished episode that is not the last one falls through to the else branch and causes
        // nothing.
        when {
            isFinished && isLastEpisode -> {
                controller.contentReadService.setDone(episodeContent, true)
            }

            !isFinished -> controller.showFragmentEndDialog()
            else -> Unit
        }
    }
}
