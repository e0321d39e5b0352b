/*
 * Emits the quotes filter on the controller's quote filter provider; it suspends, so run it in a
 * coroutine.
 */
package ru.telvolin.books.epub.ppc.controller

import ru.telvolin.books.epub.ppc.provider.QuotesFilterType

internal class QuotesTabEmitter(private val controller: AppBottomSheetController) {

    suspend operator fun invoke() {
        controller.quotesFilterEventProvider.emit(QuotesFilterType.QUOTES)
    }
}
