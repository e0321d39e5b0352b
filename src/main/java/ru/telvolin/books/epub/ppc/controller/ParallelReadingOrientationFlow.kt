/*
 * Narrows a stream of EPUB settings to only their orientation field. It emits one orientation for
 * each settings value, repeats included, in upstream order.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.settings.EpubScreenOrientationType
import ru.telvolin.books.settings.EpubSettings

internal class ParallelReadingOrientationFlow(private val upstream: Flow<EpubSettings>) :
    Flow<EpubScreenOrientationType> {
    override suspend fun collect(collector: FlowCollector<EpubScreenOrientationType>) {
        upstream.collect {
            collector.emit(it.orientation)
        }
    }
}
