/*
 * Each call returns the input API's flow of authorization changes, read through the view model.
 */
package ru.telvolin.books.childmode.screens.feed

import kotlinx.coroutines.flow.Flow

internal class AuthChangingFlowProvider(
    private val viewModel: ChildFeedViewModel
) : () -> Flow<Boolean> {
    override fun invoke(): Flow<Boolean> = viewModel.inputApi.observeAuthChanging()
}
