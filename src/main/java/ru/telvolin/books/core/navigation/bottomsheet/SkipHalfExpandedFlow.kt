/*
 * Projects a flow of sheet data down to its skipHalfExpanded flag, emitting one Boolean for each
 * source item, repeats included, in source order.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SkipHalfExpandedFlow(private val flow: Flow<BottomSheetData>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            collector.emit(it.skipHalfExpanded)
        }
    }
}
