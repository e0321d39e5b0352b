/*
 * Maps every incoming value to the same triple of episode content and stored isFull and isLogin
 * flags; the value's own data is not used.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.EpisodeContent
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.PlayerCallback

internal class EpisodeLastChapterFlowCollector(
    private val unsafeFlow: FlowCollector<Triple<EpisodeContent, Boolean, Boolean>>,
    private val audioData: ContentData.Episode,
    private val isFull: Boolean,
    private val isLogin: Boolean,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // The cast makes any value other than a PlayerCallback.LastChapterFinished throw before
        // anything is emitted.
        val it = value as PlayerCallback.LastChapterFinished
        unsafeFlow.emit(Triple(
            audioData.content,
            isFull,
            isLogin
        ))
    }

}
