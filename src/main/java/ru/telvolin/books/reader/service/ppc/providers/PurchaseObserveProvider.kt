/*
 * Read side that exposes PurchaseEvent requests as a Flow to collect.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow

interface PurchaseObserveProvider {

    val purchaseFlow: Flow<PurchaseEvent>
}
