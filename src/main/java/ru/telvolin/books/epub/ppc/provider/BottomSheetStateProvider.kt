package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Starts Hidden, so nothing is shown until setBottomSheetState is called.
 */
class BottomSheetStateProvider :
    BottomSheetStateActionProvider,
    BottomSheetStateEventProvider,
    BottomSheetStateObserveProvider {

    /**
     * Private mutable Flow where state of BottomSheets is stored
     */
    private val bottomSheetMutableState = MutableStateFlow<EpubBottomSheetState>(EpubBottomSheetState.Hidden)

    /**
     * Flow where state of BottomSheets is stored
     */
    override val bottomSheetState: StateFlow<EpubBottomSheetState> = bottomSheetMutableState.asStateFlow()

    /**
     * Method to set BottomSheet state
     *
     * @param state [EpubBottomSheetState] desired state of BottomSheet
     */
    override fun setBottomSheetState(state: EpubBottomSheetState) {
        // Plain assignment, so this never suspends. Setting a state equal to the current one
        // produces no new emission.
        bottomSheetMutableState.value = state
    }

    /**
     * Method to close BottomSheet
     */
    override fun closeBottomSheet() {
        // Closing an already hidden sheet changes nothing and notifies no collector.
        bottomSheetMutableState.value = EpubBottomSheetState.Hidden
    }
}
