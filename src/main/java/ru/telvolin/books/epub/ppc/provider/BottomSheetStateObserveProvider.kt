package ru.telvolin.books.epub.ppc.provider

import kotlinx.coroutines.flow.StateFlow

/**
 * A StateFlow always holds a value, so a new collector gets the current state at once.
 */
interface BottomSheetStateObserveProvider {

    /**
     * Flow with info about the BottomSheet state
     */
    val bottomSheetState: StateFlow<EpubBottomSheetState>
}
