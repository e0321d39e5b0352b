/*
 * Read-only side of the purchase process state: a StateFlow of EpubPurchaseEvent values that
 * collectors observe.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow
import ru.telvolin.books.epub.ppc.controller.EpubPurchaseEvent

interface PurchaseProcessObserveProvider {
    val purchaseFlow: StateFlow<EpubPurchaseEvent>
}
