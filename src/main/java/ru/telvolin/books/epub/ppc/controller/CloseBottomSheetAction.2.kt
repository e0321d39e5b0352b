package ru.telvolin.books.epub.ppc.controller

/**
 * Adapts controller.closeBottomSheet into a no-argument function value.
 */
private class CloseBottomSheetAction(private val controller: AppBottomSheetController) : () -> Unit {
    override fun invoke() {
        controller.closeBottomSheet()
    }
}
