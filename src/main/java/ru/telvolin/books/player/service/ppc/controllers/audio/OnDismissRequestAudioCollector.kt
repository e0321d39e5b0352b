/*
 * Passes on only ContentData.Audio values to the wrapped collector and drops every other value,
 * null included.
 */
package ru.telvolin.books.player.service.ppc.controllers.audio

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class OnDismissRequestAudioCollector<T>(
    private val collector: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // A value that is not Audio is dropped, so nothing downstream sees it.
        if (value is ContentData.Audio) collector.emit(value)
    }
}
