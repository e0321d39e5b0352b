/*
 * Logs a tap on the quotes action sheet to analytics for the current content.
 */
package ru.telvolin.books.epub.ppc.controller

private class QuotesActionSheetClickAction(private val controller: AppBottomSheetController) : () -> Unit {
    override fun invoke() {
        controller.analyticsApi.onQuotesActionSheetClicked(controller.content)
    }
}
