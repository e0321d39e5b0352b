/*
 * Read side of the reader orientation as a state flow holding the current type.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType

interface OrientationObserveProducer {
    val state: StateFlow<ReaderOrientationType>
}
