/*
 * Read side that holds the latest PdfSettings in a nullable StateFlow.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.reader.entity.PdfSettings

interface PdfSettingsObserveProvider {

    val state: StateFlow<PdfSettings?>
}
