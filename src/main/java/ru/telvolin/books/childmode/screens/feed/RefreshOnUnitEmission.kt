/*
 * Collector that triggers a view model refresh for each Unit event it receives.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.FlowCollector

internal class RefreshOnUnitEmission(
    private val viewModel: ChildFeedViewModel
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        viewModel.onRefresh()
    }
}
