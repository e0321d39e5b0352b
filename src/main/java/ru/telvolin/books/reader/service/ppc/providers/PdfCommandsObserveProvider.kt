/*
 * Read side that exposes PdfCommands as a Flow, paired with PdfCommandsEventProvider.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.reader.service.ppc.controllers.PdfCommands

interface PdfCommandsObserveProvider {

    val state: Flow<PdfCommands>
}
