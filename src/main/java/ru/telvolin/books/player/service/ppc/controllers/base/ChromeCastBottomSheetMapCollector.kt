/*
 * Adapts untyped upstream values into Chrome Cast bottom sheet states: the controller builds
 * elements from each received list, and the result is wrapped and passed downstream.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.producers.PlayerBottomSheetUiState

/**
 * Собирает элементы для каждого полученного списка и отдаёт их как [PlayerBottomSheetUiState.ChromeCastBottomSheet].
 */
class ChromeCastBottomSheetMapCollector(
    private val collector: FlowCollector<PlayerBottomSheetUiState.ChromeCastBottomSheet>,
    private val controller: BottomSheetStateController,
) : FlowCollector<Any> {
    /**
     * A value that is not a List fails the cast with ClassCastException; element types go
     * unchecked at runtime because of erasure.
     */
    override suspend fun emit(value: Any) {
        collector.emit(
            PlayerBottomSheetUiState.ChromeCastBottomSheet(
                controller.collectChromeCastBottomSheetElement(value as List<Nothing>)
            )
        )
    }
}
