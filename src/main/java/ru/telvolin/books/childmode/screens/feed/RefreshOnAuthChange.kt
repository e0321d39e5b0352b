/*
 * Collector that refreshes the view model on every value, true or false alike.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshOnAuthChange(
    private val viewModel: ChildFeedViewModel
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.onRefresh()
    }
}
