/*
 * Implements both lifecycle interfaces over one stream: emit forwards events in, and lifeCycleFlow
 * exposes that stream.
 */
package ru.telvolin.books.podcasts.parent.ppc.providers

import kotlinx.coroutines.flow.Flow

import ru.telvolin.books.core.utils.ViewModelScreenLifeCycleEvent
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.flow

class LifeCycleProvider : LifeCycleEventProvider, LifeCycleObserveProvider {

    /**
     * Built by the project's flow helper with FlowType.REPLAY.
     */
    private val privateFlow = flow<ViewModelScreenLifeCycleEvent>(FlowType.REPLAY)

    override suspend fun emit(event: ViewModelScreenLifeCycleEvent) {
        privateFlow.emit(event)
    }

    /**
     * A getter, so each read calls observe() again.
     */
    override val lifeCycleFlow: Flow<ViewModelScreenLifeCycleEvent>
        get() = privateFlow.observe()
}
