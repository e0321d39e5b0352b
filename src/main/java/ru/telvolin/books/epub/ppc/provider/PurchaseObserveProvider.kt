/*
 * Read contract exposing PurchaseEvent values as a Flow.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.Flow

interface PurchaseObserveProvider {
    val purchaseFlow: Flow<PurchaseEvent>
}
