/*
 * Passes PurchaseResult events into a private KotlinFlow, built by the project's flow factory with
 * FlowType.LISTENER, behind the PurchaseResultEventProvider interface.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.multicard.ui.multicard.ppc.controllers.PurchaseResult

/**
 * Вспомогательный класс-провайдер для передачи результата покупки [PurchaseResult]
 */
class PurchaseResultProvider : PurchaseResultEventProvider {

    /**
     * Emit forwards each event here unchanged, and the LISTENER flow type sets how it is
     * delivered.
     */
    private val privateFlow: KotlinFlow<PurchaseResult> = flow(FlowType.LISTENER)

    override suspend fun emit(event: PurchaseResult) {
        privateFlow.emit(event)
    }
}
