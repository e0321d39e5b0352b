/*
 * Wraps a MutableStateFlow as a read-only StateFlow, where the value, the replay cache and every
 * emission pass through transform.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class MessageMapper<T1, T2>(
    base: MutableStateFlow<T1>,
    @JvmField val transform: (T1) -> T2?,
) : StateFlow<T2?> {

    private val stateFlow: StateFlow<T1> = base

    override val replayCache: List<T2?> get() = stateFlow.replayCache.map(transform)
    /**
     * The value is recomputed on every read and is not cached.
     */
    override val value get() = transform(stateFlow.value)

    /**
     * Returns Nothing because collecting a StateFlow never completes normally.
     */
    override suspend fun collect(collector: FlowCollector<T2?>): Nothing =
        stateFlow.collect { collector.emit(transform(it)) }
}
