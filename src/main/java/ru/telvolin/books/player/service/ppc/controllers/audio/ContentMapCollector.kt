/*
 * Collector that turns every incoming event into the audio's MediaContentWithAuthors, so
 * downstream receives the same content once per upstream event.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.entity.ContentData
import ru.telvolin.books.player.service.player.PlayerCallback

internal class ContentMapCollector(
    private val collector: FlowCollector<MediaContentWithAuthors>,
    private val audio: ContentData.Audio
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Each value must be a PlayInfo; anything else, null included, makes this cast throw
        // before anything is emitted.
        @Suppress("UNUSED_VARIABLE") val info = value as PlayerCallback.PlayInfo
        collector.emit(audio.content)
    }
}
