/*
 * Turns one bottom sheet state into a flow of UI states and forwards every element to the given
 * collector. Hidden, onboarding and footnote states become single-item flows. The settings sheet
 * combines live progress and settings and keeps emitting. App and catalog sheets are delegated to
 * the controller.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ppc.provider.EpubBottomSheetState

/**
 * Maps internal bottom sheet controller state to UI bottom sheet state.
 */
internal class BottomSheetUiStateFlatMapper(
    private val controller: BaseBottomSheetController,
) {

    /**
     * Maps current bottom sheet state to UI stream representation and emits it.
     *
     * @param collector Collector that receives UI bottom sheet state updates.
     * @param state Current bottom sheet state.
     */
    suspend operator fun invoke(
        collector: FlowCollector<EpubBottomSheetUiState>,
        state: EpubBottomSheetState,
    ) {
        // A when expression with no else compiles only if it is exhaustive, so a new
        // EpubBottomSheetState subtype needs a branch here.
        val uiFlow: Flow<EpubBottomSheetUiState> =
            when (state) {
                is EpubBottomSheetState.Hidden -> flowOf(EpubBottomSheetUiState.Hidden)

                is EpubBottomSheetState.SettingsBottomSheet -> {
                    // The path is read once per settings state and handed to the transform, so it
                    // is not fetched again on later progress or settings emissions.
                    val webCorePath = controller.inputApi.getWebCorePath()
                    // combine emits only after both sources have emitted, then emits again on each
                    // change of either, passing the latest pair to the transform.
                    combine(
                        controller.progressDataObserveProvider.progressDataState,
                        controller.settingsObserveProvider.settingsFlow,
                        progressSettingsTransform(controller, webCorePath),
                    )
                }

                is EpubBottomSheetState.OnBoardBottomSheet -> {
                    // The callback is built once for this state and carried by the single emitted
                    // UI state.
                    val onBoardCallback = onBoardCallback(controller)
                    flowOf(
                        EpubBottomSheetUiState.OnBoardBottomSheet(
                            onBoardCallback,
                        ),
                    )
                }

                is EpubBottomSheetState.FootNoteBottomSheet ->
                    flowOf(
                        EpubBottomSheetUiState.FootNoteBottomSheet(
                            state.noteNumber,
                            state.noteText,
                        ),
                    )

                is EpubBottomSheetState.AppBottomSheets ->
                    controller.getAppBottomSheetUiState(state)

                is EpubBottomSheetState.UserBottomSheets.CatalogBottomSheet ->
                    controller.getUserBottomSheetUiState(state)
            }
        // emitAll suspends until uiFlow completes: at once after one item for the flowOf branches,
        // but possibly not until cancellation for the combined settings flow.
        collector.emitAll(uiFlow)
    }
}
