/*
 * Relays Unit signals. Emit pushes into a KotlinFlow made by the project's flow factory, and state
 * hands out that same instance.
 */
package ru.telvolin.books.multicard.ui.multicard.ppc.providers

import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

class OfferUpdateProvider :
    OfferUpdateObserveProvider,
    OfferUpdateEventProvider {

    /**
     * Built with FlowType.LISTENER, so that factory sets the delivery and buffering behaviour.
     */
    private val privateState: KotlinFlow<Unit> = flow(FlowType.LISTENER)

    override val state: KotlinFlow<Unit> = privateState

    override suspend fun emit(data: Unit) {
        privateState.emit(data)
    }
}
