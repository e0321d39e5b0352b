/*
 * Keeps the player's current playlist in step with the selected episode. It combines episode,
 * full-access and login state and switches to a fresh audio-data flow on each change. It then
 * updates the matching track's cover and arpu3 flag.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import ru.telvolin.books.player.entity.ContentData

private class CreateAudioDataLambda(
    private val controller: PodcastReadServiceController,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // combine waits until every source has emitted once, then emits again on any change; audio
        // data that is not an episode never gets here.
        combine(
            controller.audioDataObserveProvider.state.filterIsInstance<ContentData.Episode>(),
            controller.fullObserveProvider.state,
            controller.loginObserveProvider.state,
        ) { episode, first, second ->
            Triple(episode, first, second)

        }.flatMapLatest { (audioData, isFull, isLogin) ->
            audioData.createAudioDataFlow(isFull, isLogin) {
                // The callback's argument goes straight to controller.goToLogin.
                controller.goToLogin(it)
            }
        }.collect { (ppcItem) ->
            val episode = ppcItem as PpcTypes.Episode

            val currentPlaylist =
                controller.mediaDataProvider.playerDataProvider.currentPlaylist.value
            // indexOfFirst yields -1 when no track has this id, so trackItem is null and the
            // element replacement below is skipped.
            val episodeIndex = currentPlaylist.indexOfFirst { it.id == episode.id }
            val trackItem = currentPlaylist.getOrNull(episodeIndex)

            episode.cover?.url?.let {
                // A missing track has a null imageUrl, so it always counts as different and the
                // cover is set.
                if (trackItem?.imageUrl != episode.cover?.url) {
                    controller.mediaDataProvider.playerController?.setCover(it)
                }
            }
            // Parsed as (arpu3 == true) == auth, where a missing track counts as false.
            if (trackItem?.arpu3 == true == episode.status.auth) {
                val episodesList = currentPlaylist.toMutableList()
                currentPlaylist.getOrNull(episodeIndex)?.let {
                    // Sets arpu3 to the opposite of auth, e.g. auth true gives arpu3 false, so a
                    // repeat emission with the same auth no longer matches.
                    episodesList[episodeIndex] = it.copy(arpu3 = !episode.status.auth)
                }
                controller.mediaDataProvider.setPlaylist(
                    episodesList = episodesList,
                    episodeIndex.takeIf { it != -1 } ?: 0
                )
            }
        }
    }

}
