/*
 * Forwards each parallel-reading dialog state to the UI producer, bundled with six action objects
 * bound to the controller. It also logs analytics when the dialog becomes visible.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.producer.ParallelReadingUIState
import ru.telvolin.books.parallel.reading.ParallelReadingDialogData
import ru.telvolin.books.parallel.reading.ParallelReadingDialogState

internal class ParallelReadingStateCollector<T>(
    private val controller: ParallelReadingController,
) : FlowCollector<ParallelReadingDialogState> {

    override suspend fun emit(value: ParallelReadingDialogState) {
        // Analytics fire only for VISIBLE; other states are forwarded without logging.
        if (value == ParallelReadingDialogState.VISIBLE) {
            controller.analyticsApi.openParallelReadingMainDialog()
        }
        // The wrapper is always ParallelReadingUIState.VISIBLE, whatever the incoming value. The
        // real dialog state travels inside ParallelReadingDialogData as its first argument.
        controller.parallelReadingDialogStateEventProducer.emit(
            ParallelReadingUIState.VISIBLE(
                ParallelReadingDialogData(
                    value,
                    ParallelReadingAction1(controller),
                    ParallelReadingAction2(controller),
                    ParallelReadingAction3(controller),
                    ParallelReadingAction4(controller),
                    ParallelReadingAction5(controller),
                    ParallelReadingAction6(controller),
                )
            )
        )
    }
}
