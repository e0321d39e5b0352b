/*
 * Presents a Flow of ContentData as a Flow of MediaContentWithAuthors: each collect subscribes to
 * the upstream anew, wrapping the downstream collector in AudioMapCollector, which does the
 * per-item cast.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.entity.ContentData

public class AudioMapFlow(
    private val upstream: Flow<ContentData>
) : Flow<MediaContentWithAuthors> {
    override suspend fun collect(collector: FlowCollector<MediaContentWithAuthors>) {
        upstream.collect(
            AudioMapCollector<ContentData>(collector)
        )
    }
}
