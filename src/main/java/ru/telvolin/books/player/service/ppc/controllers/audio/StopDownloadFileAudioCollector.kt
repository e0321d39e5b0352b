package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

/**
 * Passes on to [collector] only the values that are [ContentData.Audio].
 * */
internal class StopDownloadFileAudioCollector(
    private val collector: FlowCollector<ContentData.Audio>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Values that fail the type check, including null, are ignored, so the downstream may stay
        // empty.
        if (value is ContentData.Audio) {
            collector.emit(value)
        }
    }
}
