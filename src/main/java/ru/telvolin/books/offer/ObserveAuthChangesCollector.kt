/*
 * Forwards each Boolean from the auth flow, unchanged, into the view model's observeAuthChanges
 * flow.
 */
package ru.telvolin.books.offer

import kotlinx.coroutines.flow.FlowCollector

internal class ObserveAuthChangesCollector(
    private val viewModel: ClientOfferViewModel,
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        viewModel.observeAuthChanges.emit(value)
    }
}
