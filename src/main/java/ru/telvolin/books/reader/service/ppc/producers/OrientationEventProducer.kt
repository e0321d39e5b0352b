/*
 * Write side of the reader orientation, where emit publishes a new orientation type.
 */
package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.books.common.reader.ui.widgets.settings.ReaderOrientationType

interface OrientationEventProducer {
    suspend fun emit(orientation: ReaderOrientationType)
}
