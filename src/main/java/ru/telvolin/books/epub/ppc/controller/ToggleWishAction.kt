/*
 * Callback that closes the bottom sheet, then sets the wish flag to the inverse of the captured
 * isWish.
 */
package ru.telvolin.books.epub.ppc.controller

private class ToggleWishAction(
    private val controller: AppBottomSheetController,
    private val isWish: Boolean
) : () -> Unit {

    override fun invoke() {
        controller.closeBottomSheet()
        controller.setWish(!isWish)
    }
}
