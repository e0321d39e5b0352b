/*
 * Turns a flow of bottom sheet states into timer bottom sheet UI states, handing the start and
 * stop timer callbacks and the controller to the collector that performs the mapping.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.producers.PlayerBottomSheetUiState
import ru.telvolin.books.player.service.ppc.providers.PlayerBottomSheetState

/**
 * Преобразует поток событий в [PlayerBottomSheetUiState.TimerBottomSheet].
 */
class TimerBottomSheetMapFlow(
    private val thisUnsafeTransform: Flow<PlayerBottomSheetState>,
    private val startTimer: (selectedPosition: Int) -> Unit,
    private val stopTimer: () -> Unit,
    private val controller: BottomSheetStateController,
) : Flow<PlayerBottomSheetUiState.TimerBottomSheet> {
    /**
     * Collection starts only when a downstream collector arrives, and each collection subscribes
     * to the upstream again with a new TimerBottomSheetMapCollector that shares the same
     * callbacks.
     */
    override suspend fun collect(collector: FlowCollector<PlayerBottomSheetUiState.TimerBottomSheet>) {
        thisUnsafeTransform.collect(
            TimerBottomSheetMapCollector(
                collector,
                startTimer,
                stopTimer,
                controller,
            )
        )
    }
}
