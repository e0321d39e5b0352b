/*
 * A MutableStateFlow that starts at PdfPurchaseEvent.Init backs both sides. Observers always have
 * a value, a new collector gets the latest event at once, and an equal event emitted again is not
 * delivered.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.reader.service.ppc.controllers.PdfPurchaseEvent

internal class PurchaseProcessProvider : PurchaseProcessEventProvider, PurchaseProcessObserveProvider {

    private val privateState = MutableStateFlow<PdfPurchaseEvent>(PdfPurchaseEvent.Init)
    override val purchaseFlow: StateFlow<PdfPurchaseEvent> = privateState.asStateFlow()

    override suspend fun emit(process: PdfPurchaseEvent) {
        privateState.emit(process)
    }
}
