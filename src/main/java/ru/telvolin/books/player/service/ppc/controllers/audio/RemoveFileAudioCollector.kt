package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

/**
 * Passes on to [collector] only the values that are [ContentData.Audio].
 * */
internal class RemoveFileAudioCollector(
    private val collector: FlowCollector<ContentData.Audio>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The type check is false for null, so null values and other types are silently discarded.
        if (value is ContentData.Audio) {
            collector.emit(value)
        }
    }
}
