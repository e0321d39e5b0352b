/*
 * Relays lifecycle events from the action interface to the observe interface through one
 * KotlinFlow built by the flow helper with FlowType.REPLAY.
 */
package ru.telvolin.books.offer.ppc.providers

import kotlinx.coroutines.flow.Flow
import ru.telvolin.books.core.utils.MixLifecycleEvent
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow

class ClientOfferLifeCycleProvider :
    ClientOfferLifeCycleObserveProvider,
    ClientOfferLifeCycleActionProvider {

    /**
     * One flow instance lives as long as the provider, so every observer reads events from the
     * same source that emit writes to.
     */
    private val privateFlow: KotlinFlow<MixLifecycleEvent> = flow(FlowType.REPLAY)

    override suspend fun emit(event: MixLifecycleEvent) {
        privateFlow.emit(event)
    }

    /**
     * The getter calls observe() on every access rather than caching its result.
     */
    override val lifeCycleFlow: Flow<MixLifecycleEvent>
        get() = privateFlow.observe()
}
