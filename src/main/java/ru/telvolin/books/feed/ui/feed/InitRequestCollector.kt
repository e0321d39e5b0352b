/*
 * Re-runs the view model's initial request once for every Unit value collected.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.FlowCollector

private class InitRequestCollector(
    private val viewModel: FeedViewModel,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.initRequest()
    }
}
