/*
 * Read side of the PDF UI commands, exposed as a plain Flow, so no current value is held.
 */
package ru.telvolin.books.reader.service.ppc.producers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.reader.service.ppc.controllers.PdfUiCommands

interface PdfCommandsObserveProducer {
    val state: Flow<PdfUiCommands>
}
