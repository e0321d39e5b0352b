/*
 * Each call returns the content wish service's flow of authorization events, read through the view
 * model.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.Flow

internal class AuthorizationEventsProvider(
    private val viewModel: ChildFeedViewModel
) : () -> Flow<Unit> {
    override fun invoke(): Flow<Unit> = viewModel.contentWishService.observeAuthorizationEvent()
}
