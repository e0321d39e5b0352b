/*
 * Builds derived state flows: one combines two StateFlows through a transform, the other maps a
 * MutableStateFlow.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@Suppress("UNCHECKED_CAST")
internal fun <T1, T2, R> combineStateFlows(
    flow1: StateFlow<T1>,
    flow2: StateFlow<T2>,
    transform: (T1, T2) -> R
) = CombinedStateFlow<R>(arrayOf(flow1, flow2), ObjectArrayFactory.instance) {
    // Values arrive as an untyped array in the order given, index 0 from flow1 and index 1 from
    // flow2, so the casts rely on that order.
    @Suppress("UNCHECKED_CAST") transform(it[0] as T1, it[1] as T2)
}

internal fun <T, R> MutableStateFlow<T>.transformState(
    transform: (value: T) -> R
) = MessageMapper(this, transform)
