/*
 * Turns each timer controller state into a timer sheet UI state and emits it to the wrapped
 * downstream collector.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector

import ru.telvolin.books.player.entity.SleepTimerUiData
import ru.telvolin.books.player.service.ppc.producers.PlayerBottomSheetUiState
import ru.telvolin.books.player.service.ppc.providers.TimerControllerData

internal class TimerSheetFlowCollector(
    private val collector: FlowCollector<PlayerBottomSheetUiState>,
    private val startTimer: StartTimerHandler,
    private val stopTimer: StopTimerHandler,
    private val controller: BottomSheetStateController,
) : FlowCollector<TimerControllerData> {
    override suspend fun emit(value: TimerControllerData) {
        // A disabled timer gets the start and stop handlers, and an enabled one gets stop plus
        // closing the sheet, so only the disabled state offers starting.
        val data = when (value) {
            is TimerControllerData.Disabled -> SleepTimerUiData.Disabled(
                value.time,
                startTimer,
                stopTimer
            )
            is TimerControllerData.Enabled -> SleepTimerUiData.Enabled(
                value.time,
                stopTimer,
                controller::closeBottomSheet
            )
        }
        // This emits straight into the wrapped collector, so it must run in that collector's
        // coroutine, as it does inside SheetStateTransform's flow builder.
        collector.emit(PlayerBottomSheetUiState.TimerBottomSheet(data))
    }
}
