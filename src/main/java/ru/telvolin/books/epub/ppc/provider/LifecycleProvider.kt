/*
 * Relays lifecycle events from emit to collectors through a shared flow; unlike a StateFlow, it
 * delivers repeated equal events.
 */
package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

internal class LifecycleProvider : LifecycleObserveProvider, LifecycleActionProvider {
    /**
     * With a replay of 1, a late collector receives the last event. There is one extra buffer
     * slot, and emit suspends while a slow collector keeps that buffer full.
     */
    private val privateState = MutableSharedFlow<LifecycleEvent>(1, 1, BufferOverflow.SUSPEND)
    override val lifecycleState: SharedFlow<LifecycleEvent> = privateState.asSharedFlow()

    override suspend fun emit(lifecycleEvent: LifecycleEvent) {
        privateState.emit(lifecycleEvent)
    }
}
