/*
 * A MutableStateFlow that starts at null backs both interfaces. A new collector gets the latest
 * settings at once, and an emitted value equal to the current one reaches no observer.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.reader.entity.PdfSettings

class PdfSettingsProvider : PdfSettingsObserveProvider, PdfSettingsEventProvider {

    private val privateState = MutableStateFlow<PdfSettings?>(null)
    override val state: StateFlow<PdfSettings?> = privateState.asStateFlow()

    override suspend fun emit(state: PdfSettings) {
        privateState.emit(state)
    }
}
