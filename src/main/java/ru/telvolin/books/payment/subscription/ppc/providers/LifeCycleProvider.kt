/*
 * Relays screen lifecycle events. emit pushes each event into one private flow, and lifeCycleFlow
 * hands collectors only that flow's observe side, so readers cannot emit.
 */
package ru.telvolin.books.payment.subscription.ppc.providers

import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.flow
import kotlinx.coroutines.flow.Flow

class LifeCycleProvider : LifeCycleObserveProvider, LifeCycleEventProvider {

    /**
     * Created with the REPLAY type, unlike the LISTENER flow that SubscribeProvider uses for
     * subscribe actions.
     */
    private val privateFlow: KotlinFlow<ViewModelScreenLifeCycleEvent> = flow(FlowType.REPLAY)

    override val lifeCycleFlow: Flow<ViewModelScreenLifeCycleEvent>
        get() = privateFlow.observe()

    override suspend fun emit(event: ViewModelScreenLifeCycleEvent) {
        privateFlow.emit(event)
    }

}
