/*
 * Unwraps each incoming ContentData as an Audio item and forwards its content downstream; any
 * other subtype fails the cast with ClassCastException.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.entity.ContentData

public class AudioMapCollector<T>(
    private val collector: FlowCollector<MediaContentWithAuthors>
) : FlowCollector<ContentData> {

    override suspend fun emit(value: ContentData) {
        collector.emit((value as ContentData.Audio).content)
    }
}
