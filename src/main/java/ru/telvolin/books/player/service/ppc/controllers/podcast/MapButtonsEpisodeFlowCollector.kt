/*
 * Emits a value downstream only when it is a ContentData.Episode; all other values, including
 * null, are quietly discarded.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

internal class MapButtonsEpisodeFlowCollector(
    private val unsafeFlow: FlowCollector<Any?>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is ContentData.Episode) {
            unsafeFlow.emit(value)
        }
    }
}
