/*
 * A KotlinFlow built by flow(FlowType.EVENT) backs both sides. emit passes each event to it, and
 * purchaseFlow is what observe() returns, so delivery and buffering follow that helper.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

internal class PurchaseProvider : PurchaseEventProvider, PurchaseObserveProvider {

    private val privateFlow: KotlinFlow<PurchaseEvent> = flow(FlowType.EVENT)
    override val purchaseFlow: Flow<PurchaseEvent> = privateFlow.observe()

    override suspend fun emit(event: PurchaseEvent) {
        privateFlow.emit(event)
    }
}
