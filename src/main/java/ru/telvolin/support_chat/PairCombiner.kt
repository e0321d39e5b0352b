/*
 * Suspend function object that pairs a feature source with a connection state, unchanged and in
 * argument order.
 */
package ru.telvolin.support_chat

object PairCombiner : suspend (BooleanFeatureSource, ConnectionState2) -> Pair<BooleanFeatureSource, ConnectionState2> {
    override suspend fun invoke(
        p1: BooleanFeatureSource,
        p2: ConnectionState2
    ): Pair<BooleanFeatureSource, ConnectionState2> = p1 to p2
}
