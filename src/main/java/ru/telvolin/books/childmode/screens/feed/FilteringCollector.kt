/*
 * Used by BooleanFilterFlow between the source flow and the downstream collector.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.FlowCollector

// Passes on only the true values.
internal class FilteringCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        // A false is dropped with no signal downstream.
        if (value) {
            collector.emit(value)
        }
    }
}
