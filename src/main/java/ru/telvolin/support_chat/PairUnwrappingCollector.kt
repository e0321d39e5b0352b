/*
 * Collects pairs and forwards only each pair's ActiveFlag downstream, discarding the second value.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

internal class PairUnwrappingCollector(private val downstream: FlowCollector<ActiveFlag>) :
    FlowCollector<Pair<ActiveFlag, Any?>> {
    override suspend fun emit(value: Pair<ActiveFlag, Any?>) {
        downstream.emit(value.first)
    }
}
