package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.epub.ppc.producer.EpubBottomSheetUiState
import ru.telvolin.books.epub.ppc.producer.UiEvent
import ru.telvolin.books.epub.ui.ppc.EpubMenuState

/**
 * Collects bottom sheet UI state and forwards it to the event producers.
 */
internal class BottomSheetStateCollector(
    private val controller: BaseBottomSheetController,
) : FlowCollector<EpubBottomSheetUiState> {

    /**
     * Handles every bottom sheet UI state emission.
     *
     * @param value Current bottom sheet UI state.
     */
    override suspend fun emit(value: EpubBottomSheetUiState) {
        // The close event is sent only when both the sheet and the menu are hidden. Hiding the
        // sheet while the menu is open sends nothing.
        if (value == EpubBottomSheetUiState.Hidden &&
            controller.menuStateObserveProvider.menuState.value == EpubMenuState.HIDDEN
        ) {
            controller.epubUiNotifierEventProducer.sendEvent(
                UiEvent.ControlPanelWasOpen(false),
            )
        }
        // The state is forwarded on every emission, after the close event when one is sent.
        controller.bottomSheetStateEventProducer.setBottomSheetState(value)
    }
}
