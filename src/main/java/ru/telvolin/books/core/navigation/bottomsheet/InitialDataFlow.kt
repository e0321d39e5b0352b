/*
 * Adapts a flow of sheet values into a flow of initial data, pairing each value with the
 * skipHalfExpanded flag fixed at construction. Each collection starts its own collection of the
 * source flow.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class InitialDataFlow(
    private val flow: Flow<ModalBottomSheetValue>,
    private val skipHalfExpanded: Boolean
) : Flow<ModalBottomSheetInitialData> {

    override suspend fun collect(collector: FlowCollector<ModalBottomSheetInitialData>) {
        flow.collect { value: ModalBottomSheetValue ->
            collector.emit(ModalBottomSheetInitialData(value, skipHalfExpanded))
        }
    }
}
