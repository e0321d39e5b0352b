/*
 * Watches the audio data state for episodes; transformLatest cancels the running
 * EpisodeReadsLambda block whenever a newer episode arrives, and its results go to
 * ReadStatusCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.player.entity.ContentData

internal suspend fun PodcastReadServiceController.observeAudioData() {
    audioDataObserveProvider.state
        .filterIsInstance<ContentData.Episode>()
        .transformLatest { EpisodeReadsLambda(controller = this@observeAudioData)(this, it) }
        .collect(ReadStatusCollector(controller = this))
}
