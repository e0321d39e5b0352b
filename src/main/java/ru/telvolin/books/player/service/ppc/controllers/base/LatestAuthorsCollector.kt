/*
 * Builds start and stop timer actions for the given content. It then derives bottom sheet results
 * from the controller's sheet state flow and emits them into the caller's collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors

internal class LatestAuthorsCollector(private val controller: BottomSheetStateController) {
    suspend operator fun invoke(
        collector: FlowCollector<ResultState<BottomSheetData>>,
        authors: MediaContentWithAuthors,
    ) {
        val startTimer = startTimerAction(controller, authors)
        val stopTimer = stopTimerAction(controller, authors)
        // transformLatest cancels the work for a previous state when a newer one arrives, so only
        // output for the latest state continues.
        val flow = controller.bottomSheetStateObserveProvider.state
            .transformLatest(latestStateTransform(controller, authors, startTimer, stopTimer))
        // emitAll suspends until the state flow completes or the caller is cancelled.
        collector.emitAll(flow)
    }
}
