/*
 * Flow that replaces each upstream value with the content of one fixed audio item, by collecting
 * the upstream through ContentMapCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.entity.ContentData

internal class AudioContentMapFlow(
    private val upstream: Flow<Any?>,
    private val audio: ContentData.Audio
) : Flow<MediaContentWithAuthors> {
    override suspend fun collect(collector: FlowCollector<MediaContentWithAuthors>) {
        // Nothing runs until collect is called, and each call collects the upstream anew.
        upstream.collect(ContentMapCollector(collector, audio))
    }
}
