// combineInternal is not public in kotlinx.coroutines
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.combineInternal

class CombinedStateFlow<T>(
    val bases: Array<out StateFlow<*>>,
    internal val arrayFactory: ObjectArrayFactory,
    val transform: (Array<*>) -> T,
) : StateFlow<T> {

    /**
     * The copy gives combineInternal its own array; since collect must return Nothing, the throw
     * covers the case where combining ends.
     */
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        val flows = bases.copyOf()
        collector.combineInternal(flows, CombineValuesArrayFactory(flows), ItemsFlowTransform(this))
        throw IllegalStateException("Unreachable code")
    }

    /**
     * Recomputed on every read: arrayFactory builds a bases.size array from
     * StateValueByIndex(this), then transform runs on it.
     */
    override val value: T
        get() = transform(
            arrayFactory(bases.size, StateValueByIndex(this))
        )

    /**
     * A single-element list holding a freshly computed value.
     */
    override val replayCache: List<T>
        get() = listOf(value)
}
