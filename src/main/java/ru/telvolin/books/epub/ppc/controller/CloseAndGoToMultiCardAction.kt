/*
 * Callback that closes the bottom sheet, then opens the multi-card screen for the controller's
 * current content.
 */
package ru.telvolin.books.epub.ppc.controller

private class CloseAndGoToMultiCardAction(private val controller: AppBottomSheetController) : () -> Unit {

    override fun invoke() {
        controller.closeBottomSheet()
        controller.goToMultiCard(controller.content)
    }
}
