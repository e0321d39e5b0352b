/*
 * Builds a search position event from found parallel-reading data, but only once the epub provider
 * has reached EpubShowed, so the event is never produced earlier.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.takeWhile
import ru.telvolin.books.entity.pojo.parallel.reading.ParallelFindData
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epubreader.core.search.EpubSearchPosition

internal class SearchPositionRequest(private val controller: ParallelReadingController) :
    suspend (ParallelFindData) -> UiEvent.LoadSearchPosition {
    override suspend fun invoke(data: ParallelFindData): UiEvent.LoadSearchPosition {
        // Suspends until the epub reaches the shown state
        controller
            .epubProvider
            .state
            .takeWhile(EpubNotShowedPredicate())
            .collect()
        return UiEvent.LoadSearchPosition(EpubSearchPosition(data.partPath, data.offset))
    }
}
