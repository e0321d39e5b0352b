/*
 * Passes dialog results from emit to collectors of actionFlow through one event flow built by
 * flow(FlowType.LISTENER).
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

/**
 * Provider взаимодействий с диалогами
 */
internal class DialogInteractionProvider : DialogInteractionObserveProvider, DialogInteractionEventProvider {

    private val privateFlow: KotlinFlow<DialogInteractionAction> = flow(FlowType.LISTENER)

    override suspend fun emit(action: DialogInteractionAction) {
        privateFlow.emit(action)
    }

    /**
     * Each read returns a new observe() of the same underlying flow.
     */
    override val actionFlow: Flow<DialogInteractionAction>
        get() = privateFlow.observe()
}
