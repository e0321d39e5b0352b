/*
 * Passes on only the orientation of each settings value; repeated identical orientations are all
 * forwarded, not filtered.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.settings.EpubScreenOrientationType
import ru.telvolin.books.settings.EpubSettings

internal class OrientationMapCollector(private val collector: FlowCollector<EpubScreenOrientationType>) :
    FlowCollector<EpubSettings> {
    override suspend fun emit(value: EpubSettings) {
        collector.emit(value.orientation)
    }
}
