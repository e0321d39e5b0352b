package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

public class AudioFilterCollector<T>(
    private val collector: FlowCollector<ContentData.Audio>
) : FlowCollector<ContentData> {

    /**
     * Non-audio values are dropped silently. Only ContentData.Audio reaches the wrapped collector.
     */
    override suspend fun emit(value: ContentData) {
        (value as? ContentData.Audio)?.let {
            collector.emit(it)
        }
    }
}
