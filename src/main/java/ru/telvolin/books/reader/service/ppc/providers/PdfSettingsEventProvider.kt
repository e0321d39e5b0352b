/*
 * Write side that publishes a PdfSettings value to its observers.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.entity.PdfSettings

interface PdfSettingsEventProvider {

    suspend fun emit(state: PdfSettings)
}
