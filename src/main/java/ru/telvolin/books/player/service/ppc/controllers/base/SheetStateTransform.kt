/*
 * Maps each bottom sheet state to a flow of UI states and forwards that flow into the receiving
 * collector. The class is a suspending FlowCollector extension function, which is the shape of the
 * lambda taken by the kotlinx flow transform operators.
 */
package ru.telvolin.books.player.service.ppc.controllers.base

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.player.entity.SpeedUiData
import ru.telvolin.books.player.service.ppc.producers.PlayerBottomSheetUiState
import ru.telvolin.books.player.service.ppc.providers.PlayerBottomSheetState

/**
 * Turns each bottom sheet state into the flow of UI states shown for it.
 */
internal class SheetStateTransform(
    private val controller: BottomSheetStateController,
    private val content: MediaContentWithAuthors,
    private val startTimer: StartTimerHandler,
    private val stopTimer: StopTimerHandler,
) : suspend FlowCollector<PlayerBottomSheetUiState>.(PlayerBottomSheetState) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<PlayerBottomSheetUiState>,
        state: PlayerBottomSheetState,
    ) {
        // Each branch builds its own flow, and only the hidden branch is a single fixed value.
        val uiData = when (state) {
            is PlayerBottomSheetState.AudioBottomSheets.ActionsBottomSheet -> flow {
                // The initial list is emitted first, so the sheet has content before the second
                // emission replaces it with the collected actions.
                emit(
                    PlayerBottomSheetUiState.AudioActionsBottomSheet(
                        controller.getInitialList(content)
                    )
                )
                emit(
                    PlayerBottomSheetUiState.AudioActionsBottomSheet(
                        controller.collectActions(content)
                    )
                )
            }
            is PlayerBottomSheetState.ChromeCastBottomSheet ->
                CastingSheetFlow(controller.castingDevicesProvider.state, controller)
            is PlayerBottomSheetState.Hidden -> flowOf(PlayerBottomSheetUiState.Hidden)
            is PlayerBottomSheetState.SpeedBottomSheet ->
                controller.speedStateObserveProvider.state.map {
                    // The callbacks are bound to the controller, so speed clicks and closing go
                    // back to it.
                    PlayerBottomSheetUiState.SpeedBottomSheet(
                        SpeedUiData(
                            currentSpeed = it,
                            onSpeedSelected = controller::onSpeedClick,
                            onCloseClick = controller::closeBottomSheet
                        )
                    )
                }
            is PlayerBottomSheetState.TimerBottomSheet -> flow<PlayerBottomSheetUiState> {
                // The flow builder's own collector (this) is handed to TimerSheetFlowCollector, so
                // each timer state the provider yields becomes one emission of this flow.
                controller.sleepTimerDataObserveProvider.state.collect(
                    TimerSheetFlowCollector(
                        this,
                        startTimer,
                        stopTimer,
                        controller
                    )
                )
            }
        }
        // This suspends until uiData completes, so invoke returns only after every UI state for
        // this sheet state has been emitted.
        collector.emitAll(uiData)
    }
}
