@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.telvolin.books.favorites.screens.list.quotes

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

internal class CombinedQuotesFlow(private vararg val flows: Flow<*>): Flow<Array<Any?>> {

    // Emits the array of latest values of all flows each time one of them emits
    override suspend fun collect(collector: FlowCollector<Array<Any?>>) {
        // Internal kotlinx API, reachable only through the file's suppressions; nothing is emitted
        // until every flow has emitted once.
        collector.combineInternal(flows, { arrayOfNulls(flows.size) }, { emit(it) })
    }
}
