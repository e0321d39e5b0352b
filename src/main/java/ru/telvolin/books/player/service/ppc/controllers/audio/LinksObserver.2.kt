package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.player.entity.ContentData

/**
 * Combines the audio data and links states of [LinksController] and collects the mapped links of the latest pair.
 * */
internal class LinksObserver(private val controller: LinksController) {

    /**
     * Starts to observe `audioDataObserve` and `linksObserve` providers until the calling coroutine is cancelled.
     * */
    suspend fun run() {
        // Non-audio states are dropped. Combine waits for both providers to emit once.
        // transformLatest cancels the previous pair's work, so only the newest pair is collected.
        controller.audioDataObserveProvider.state
            .filterIsInstance<ContentData.Audio>()
            .combine(
                flow = controller.linksObserveProvider.state,
                transform = LinksCombineTransform()
            )
            .transformLatest(LinksLatestTransform(controller))
            .collect(LinksCollector(controller))
    }
}
