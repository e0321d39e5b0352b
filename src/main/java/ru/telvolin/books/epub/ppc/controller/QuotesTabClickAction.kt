/*
 * Handles a tap on the quotes tab by logging it to analytics, then switching the quote filter to
 * quotes.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.quotes.NoteBookTabs

private class QuotesTabClickAction(private val controller: AppBottomSheetController) : () -> Unit {
    override fun invoke() {
        controller.analyticsApi.onNotebookTabsClicked(controller.content, NoteBookTabs.Quotes)
        // The emitter suspends, so it is launched in the controller's scope; invoke returns before
        // the filter is emitted.
        controller.coroutineScope.launch { QuotesTabEmitter(controller)() }
    }
}
