/*
 * Callback that closes the bottom sheet, then asks the controller to share the book.
 */
package ru.telvolin.books.epub.ppc.controller

internal class ShareBookAction(private val controller: AppBottomSheetController) : () -> Unit {

    override fun invoke() {
        controller.closeBottomSheet()
        controller.shareBook()
    }

}
