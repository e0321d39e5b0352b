/*
 * Write side for PdfCommands, and callers need a coroutine because emit suspends.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.service.ppc.controllers.PdfCommands

interface PdfCommandsEventProvider {

    suspend fun emit(command: PdfCommands)
}
