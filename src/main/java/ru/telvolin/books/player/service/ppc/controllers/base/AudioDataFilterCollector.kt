/*
 * Passes on only the ContentData items that are AudioData and silently drops every other subtype,
 * so downstream sees the narrower type.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class AudioDataFilterCollector(
    private val downstream: FlowCollector<ContentData.AudioData>,
) : FlowCollector<ContentData> {
    override suspend fun emit(value: ContentData) {
        // The smart cast after this check lets value be emitted as AudioData.
        if (value is ContentData.AudioData) {
            downstream.emit(value)
        }
    }
}
