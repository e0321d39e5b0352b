/*
 * Holds the current purchase process state in one StateFlow. emit replaces that state, and
 * purchaseFlow shows it read-only to observers, who always see the latest value.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.epub.ppc.controller.EpubPurchaseEvent

class PurchaseProcessProvider : PurchaseProcessEventProvider, PurchaseProcessObserveProvider {

    /**
     * Starts at EpubPurchaseEvent.Init, so a new collector gets Init before any emit. As with any
     * StateFlow, emitting a value equal to the current one is not delivered again.
     */
    private val privateState = MutableStateFlow<EpubPurchaseEvent>(EpubPurchaseEvent.Init)
    override val purchaseFlow = privateState.asStateFlow()

    override suspend fun emit(process: EpubPurchaseEvent) {
        privateState.emit(process)
    }
}
