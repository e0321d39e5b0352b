/*
 * Adapts a collector of MediaContentWithAuthors so it can take ContentData.AudioData, passing each
 * item's content downstream in the order it arrives.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.entity.ContentData

internal class AudioContentCollector(
    private val downstream: FlowCollector<MediaContentWithAuthors>,
) : FlowCollector<ContentData.AudioData> {

    /**
     * Suspends for as long as the downstream emit suspends.
     */
    override suspend fun emit(value: ContentData.AudioData) =
        downstream.emit(value.content)
}
