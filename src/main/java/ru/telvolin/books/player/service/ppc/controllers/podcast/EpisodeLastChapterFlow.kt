/*
 * Turns each value of a source flow into a triple of the episode's content and the isFull and
 * isLogin flags fixed at construction. Each collect call wraps the collector in
 * EpisodeLastChapterFlowCollector, which does the mapping.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.player.entity.ContentData

internal class EpisodeLastChapterFlow(
    private val unsafeTransform: Flow<Any?>,
    private val audioData: ContentData.Episode,
    private val isFull: Boolean,
    private val isLogin: Boolean,
) : Flow<Triple<EpisodeContent, Boolean, Boolean>> {

    override suspend fun collect(collector: FlowCollector<Triple<EpisodeContent, Boolean, Boolean>>) {
        unsafeTransform.collect(
            EpisodeLastChapterFlowCollector(
            collector,
                    audioData,
                    isFull,
                    isLogin
            )
        )
    }
}
