/*
 * Wraps a Boolean flow so collectors receive only its true values; each collect wraps the
 * collector in a new FilteringCollector.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class BooleanFilterFlow(
    private val flow: Flow<Boolean>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(FilteringCollector(collector))
    }
}
