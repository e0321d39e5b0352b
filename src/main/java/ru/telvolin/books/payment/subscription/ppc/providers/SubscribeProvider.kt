/*
 * Passes SubscribeAction commands from senders to collectors. emit pushes into one private flow,
 * and actionsFlow exposes only that flow's observe side.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

class SubscribeProvider : SubscribeObserveProvider, SubscribeEventProvider {

    /**
     * Uses the LISTENER type, unlike the REPLAY flow in LifeCycleProvider.
     */
    private val privateFlow: KotlinFlow<SubscribeAction> = flow(FlowType.LISTENER)

    override val actionsFlow: Flow<SubscribeAction>
        get() = privateFlow.observe()

    override suspend fun emit(action: SubscribeAction) {
        privateFlow.emit(action)
    }

}
