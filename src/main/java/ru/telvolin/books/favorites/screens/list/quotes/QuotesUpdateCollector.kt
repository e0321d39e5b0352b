/*
 * Calls the view model's updateQuotes on every emission, whatever the value, so any flow can
 * trigger it.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import kotlinx.coroutines.flow.FlowCollector

private class QuotesUpdateCollector<T>(
    private val viewModel: QuotesForBookViewModel
): FlowCollector<T> {

    override suspend fun emit(value: T) {
        viewModel.updateQuotes()
    }
}
