package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

/**
 * Internal collector that filters [ContentData] emissions and only forwards [ContentData.Episode] instances.
 *
 * @property collector The downstream collector to emit episodes to.
 */
internal class RemoveFileEpisodeCollector(
    private val collector: FlowCollector<ContentData>
): FlowCollector<ContentData?> {
    /**
     * Forwards the emitted value if it's an [ContentData.Episode].
     *
     * All other values are silently ignored.
     *
     * @param value The content data to check and potentially forward.
     */
    override suspend fun emit(value: ContentData?) {
        // Null values and non-Episode content are both dropped, so the downstream collector never
        // receives null.
        if (value is ContentData.Episode)
            collector.emit(value)
    }
}
