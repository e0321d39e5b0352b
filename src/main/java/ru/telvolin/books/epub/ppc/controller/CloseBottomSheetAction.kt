/*
 * Callback that only asks the controller to close the bottom sheet.
 */
package ru.telvolin.books.epub.ppc.controller

private class CloseBottomSheetAction(private val controller: AppBottomSheetController) : () -> Unit {

    override fun invoke() {
        controller.closeBottomSheet()
    }
}
