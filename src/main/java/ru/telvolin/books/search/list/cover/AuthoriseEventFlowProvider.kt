/*
 * Exposes the view model's wish service authorization events as a no-argument function that
 * returns a Flow of Unit.
 */
package ru.telvolin.books.search.list.cover

import kotlinx.coroutines.flow.Flow

internal class AuthoriseEventFlowProvider(
    private val model: CoverSearchListViewModel
) : () -> Flow<Unit> {
    override fun invoke(): Flow<Unit> {
        return model.bookWishService.observeAuthorizationEvent()
    }
}
