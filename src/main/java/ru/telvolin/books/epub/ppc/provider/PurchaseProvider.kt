/*
 * Relays PurchaseEvent values from emit to purchaseFlow through a flow built with FlowType.EVENT.
 * Collectors read purchaseFlow, and writers only call emit.
 */
package ru.telvolin.books.epub.ppc.provider

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

class PurchaseProvider : PurchaseEventProvider, PurchaseObserveProvider {

    private val privateFlow = flow<PurchaseEvent>(FlowType.EVENT)
    override val purchaseFlow = privateFlow.observe()

    override suspend fun emit(event: PurchaseEvent) {
        privateFlow.emit(event)
    }
}
