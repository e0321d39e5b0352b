/*
 * Handles a click on the filter tabs by logging an analytics event for the All tab and
 * asynchronously emitting the ALL quotes filter.
 */
package ru.telvolin.books.epub.ppc.controller

import kotlinx.coroutines.launch
import ru.telvolin.books.entity.pojo.quotes.NoteBookTabs
import ru.telvolin.books.epub.ppc.provider.QuotesFilterType

/**
 * Действие при клике на вкладки фильтрации.
 */
internal class FilterTabsClickAction(
    private val controller: AppBottomSheetController
) : () -> Unit {
    override fun invoke() {
        onFilterTabsClicked()
    }

    private fun onFilterTabsClicked() {
        controller.analyticsApi.onNotebookTabsClicked(controller.content, NoteBookTabs.All)
        // Launched in the controller's scope so the non-suspending click handler returns without
        // waiting for the emit.
        controller.coroutineScope.launch {
            controller.quotesFilterEventProvider.emit(QuotesFilterType.ALL)
        }
    }
}
