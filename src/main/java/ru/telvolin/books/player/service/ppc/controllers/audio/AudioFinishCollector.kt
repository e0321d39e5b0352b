package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import ru.telvolin.books.player.entity.ContentData

/**
 * Marks the latest audio as read while its play info keeps coming (see [LatestAudioContentEmitter]).
 */
internal class AudioFinishCollector(
    private val controller: ReadServiceController
) : FlowCollector<ContentData.Audio> {
    override suspend fun emit(value: ContentData.Audio) {
        flow { LatestAudioContentEmitter(controller)(this, value) }
            .collect(ReadStatusCollector(controller))
    }
}
