/*
 * Rewrites each sheet value from the source flow before passing it on. A half-expanded value is
 * turned into Expanded when skipping is set, and any other value becomes Hidden while the
 * navigator's state is Hidden.
 */
package ru.telvolin.books.core.navigation.bottomsheet

import androidx.compose.material.ModalBottomSheetValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ModalValueFlow(
    private val flow: Flow<ModalBottomSheetValue>,
    private val skipHalfExpanded: Boolean,
    private val navigator: BottomSheetNavigator
) : Flow<ModalBottomSheetValue> {

    override suspend fun collect(collector: FlowCollector<ModalBottomSheetValue>) {
        flow.collect { value: ModalBottomSheetValue ->
            val collectedValue = when {
                value == ModalBottomSheetValue.HalfExpanded && skipHalfExpanded -> {
                    ModalBottomSheetValue.Expanded
                }

                navigator.state.value is BottomSheetNavigatorState.Hidden -> {
                    ModalBottomSheetValue.Hidden
                }

                else -> value
            }
            collector.emit(collectedValue)
        }
    }
}
