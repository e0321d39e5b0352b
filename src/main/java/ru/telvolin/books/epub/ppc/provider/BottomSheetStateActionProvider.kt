package ru.telvolin.books.epub.ppc.provider

/**
 * Lets callers close the sheet without being able to set any other state.
 */
interface BottomSheetStateActionProvider {

    /**
     * Method to close BottomSheet
     */
    fun closeBottomSheet()
}
