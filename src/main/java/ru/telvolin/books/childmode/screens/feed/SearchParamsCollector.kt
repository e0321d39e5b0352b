/*
 * On each Unit event, asks the view model to check its parameters, passing a callback that starts
 * the search.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.FlowCollector

internal class SearchParamsCollector(
    private val viewModel: ChildFeedViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.checkParams(InitSearchRequestAction(viewModel))
    }
}
