/*
 * Wraps the controller as a one-argument function value that forwards the access flag to
 * goToBookmarkScreen.
 */
package ru.telvolin.books.epub.ppc.controller

/**
 * Callback перехода на экран закладок.
 */
internal class GoToBookmarkScreenCallback(
    private val controller: AppBottomSheetController
) : (Boolean) -> Unit {
    override fun invoke(hasAccess: Boolean) {
        controller.goToBookmarkScreen(hasAccess)
    }
}
