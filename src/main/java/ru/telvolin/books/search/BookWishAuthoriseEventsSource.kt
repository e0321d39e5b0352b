/*
 * Returns the view model's book wish authorization event flow each time it is invoked.
 */
package ru.telvolin.books.search

import kotlinx.coroutines.flow.Flow

internal class BookWishAuthoriseEventsSource(private val viewModel: SearchViewModel) : () -> Flow<Unit> {

    override fun invoke(): Flow<Unit> = viewModel.bookWishService.observeAuthorizationEvent()
}
