/*
 * Narrows a nullable content stream to episodes before forwarding them.
 */
package ru.telvolin.books.player.service.ppc.controllers.podcast

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.entity.ContentData

/**
 * Passes on episodes only; other content is dropped.
 */
internal class OnDismissRequestEpisodeCollector(
    private val collector: FlowCollector<ContentData.Episode?>,
) : FlowCollector<ContentData?> {
    override suspend fun emit(value: ContentData?) {
        // Null and non-episode values are skipped without emitting, so the downstream collector
        // never receives null despite its nullable type.
        if (value is ContentData.Episode) {
            collector.emit(value)
        }
    }
}
