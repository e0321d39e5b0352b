package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

/**
 * Passes on to [collector] only the values that are [ContentData.Audio].
 * */
internal class DownloadFileAudioCollector(
    private val collector: FlowCollector<ContentData.Audio>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Null and non-audio values are skipped silently, so the downstream may never receive
        // anything.
        if (value is ContentData.Audio) {
            collector.emit(value)
        }
    }
}
