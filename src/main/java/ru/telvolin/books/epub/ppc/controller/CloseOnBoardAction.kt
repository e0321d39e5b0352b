/*
 * Wraps the controller's close-on-board handler as a no-argument function value.
 */
package ru.telvolin.books.epub.ppc.controller

class CloseOnBoardAction(
    private val controller: BaseBottomSheetController,
) : () -> Unit {
    override operator fun invoke() {
        controller.onCloseOnBoard()
    }
}
