/*
 * Wraps an untyped upstream flow so that collecting it yields Chrome Cast bottom sheet states,
 * with all per-value mapping delegated to ChromeCastBottomSheetMapCollector.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.player.service.ppc.producers.PlayerBottomSheetUiState

/**
 * Преобразует поток списков в [PlayerBottomSheetUiState.ChromeCastBottomSheet].
 */
class ChromeCastBottomSheetMapFlow(
    private val thisUnsafeTransform: Flow<Any>,
    private val controller: BottomSheetStateController,
) : Flow<PlayerBottomSheetUiState.ChromeCastBottomSheet> {
    /**
     * Nothing runs until collect is called, and each call subscribes to the upstream again with a
     * fresh collector.
     */
    override suspend fun collect(collector: FlowCollector<PlayerBottomSheetUiState.ChromeCastBottomSheet>) {
        thisUnsafeTransform.collect(
            ChromeCastBottomSheetMapCollector(collector, controller)
        )
    }
}
