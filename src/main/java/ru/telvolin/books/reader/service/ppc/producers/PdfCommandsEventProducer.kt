/*
 * Write side of the PDF UI command stream, where emitting a command may suspend.
 */
package ru.telvolin.books.reader.service.ppc.producers

import ru.telvolin.books.reader.service.ppc.controllers.PdfUiCommands

interface PdfCommandsEventProducer {
    suspend fun emit(
        commands: PdfUiCommands,
    )
}
