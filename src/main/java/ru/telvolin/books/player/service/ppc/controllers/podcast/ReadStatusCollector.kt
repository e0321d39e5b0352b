/*
 * Terminal collector: each EpisodeContent it receives is passed to the controller's
 * contentReadService.setRead, and emit returns only after that call returns.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.EpisodeContent

internal class ReadStatusCollector(
    private val controller: PodcastReadServiceController
) : FlowCollector<EpisodeContent> {
    override suspend fun emit(value: EpisodeContent) {
        controller.contentReadService.setRead(value)
    }
}
