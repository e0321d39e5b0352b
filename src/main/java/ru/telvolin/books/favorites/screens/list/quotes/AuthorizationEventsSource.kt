/*
 * Returns the quotes service's authorization-event flow from the given view model each time it is
 * invoked.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import kotlinx.coroutines.flow.Flow

internal class AuthorizationEventsSource(private val viewModel: QuotesForBookViewModel) : () -> Flow<Unit> {

    override fun invoke() = viewModel.quotesService.observeAuthorizationEvent()
}
