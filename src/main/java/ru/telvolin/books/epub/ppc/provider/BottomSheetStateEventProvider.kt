package ru.telvolin.books.epub.ppc.provider

/**
 * Write side of the bottom sheet state; the current value is read via
 * BottomSheetStateObserveProvider.
 */
interface BottomSheetStateEventProvider {

    /**
     * Method to set BottomSheet state
     */
    fun setBottomSheetState(state: EpubBottomSheetState)

    /**
     * Method to close BottomSheet
     */
    fun closeBottomSheet()
}
