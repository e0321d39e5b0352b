/*
 * A no-argument factory that fetches the view model's authorization-event flow again on each call.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.Flow

private class AuthorizationEventFlowFactory(
    private val viewModel: FeedViewModel,
) : () -> Flow<Unit> {
    override fun invoke(): Flow<Unit> = viewModel.bookWishService.observeAuthorizationEvent()
}
