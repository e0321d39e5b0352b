package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

public class AudioFilterFlow(
    private val upstream: Flow<ContentData>
) : Flow<ContentData.Audio> {
    /**
     * Each collect re-collects upstream and passes on Audio items in their original order.
     */
    override suspend fun collect(collector: FlowCollector<ContentData.Audio>) {
        upstream.collect(
            AudioFilterCollector<ContentData>(collector)
        )
    }
}
