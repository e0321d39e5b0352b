/*
 * Wraps a collector and passes a value on only if it is a PagingState. Other values are dropped
 * without notice.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.core.utils.pagination.PagingState

internal class PagingStateFilterCollector<T>(
    private val collector: FlowCollector<T>,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        if (value is PagingState<*>) {
            collector.emit(value)
        }
    }
}
