/*
 * Wraps sharing one stored quote as a no-argument callback that forwards it to the controller.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.entity.pojo.quotes.Quote

private class ShareQuoteAction(
    private val controller: AppBottomSheetController,
    private val quote: Quote
) : () -> Unit {
    override fun invoke() {
        controller.shareQuote(quote)
    }
}
