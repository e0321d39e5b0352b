/*
 * Cold flow mapping settings to their orientation: each collect starts a fresh collection of the
 * upstream settings flow through an OrientationMapCollector.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.settings.EpubScreenOrientationType
import ru.telvolin.books.settings.EpubSettings

internal class OrientationMapFlow(private val flow: Flow<EpubSettings>) : Flow<EpubScreenOrientationType> {
    override suspend fun collect(collector: FlowCollector<EpubScreenOrientationType>) {
        flow.collect(OrientationMapCollector(collector))
    }
}
