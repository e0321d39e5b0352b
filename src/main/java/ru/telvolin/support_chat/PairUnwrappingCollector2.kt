/*
 * Passes only the first value of each pair on to the wrapped collector and drops the second.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

private class PairUnwrappingCollector2(
    private val collector: FlowCollector<BooleanFeatureSource>
) : FlowCollector<Pair<BooleanFeatureSource, BooleanFeatureSource>> {

    override suspend fun emit(value: Pair<BooleanFeatureSource, BooleanFeatureSource>) {
        val (source, _) = value
        collector.emit(source)
    }
}
