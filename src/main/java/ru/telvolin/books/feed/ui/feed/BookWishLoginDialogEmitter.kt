/*
 * Forwards each visible book wish login dialog state into the view model's
 * mutableLoginDialogState, suspending until that emit returns.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

/**
 * Эмиттер диалогов авторизации (wish)
 */
internal class BookWishLoginDialogEmitter(
    private val viewModel: FeedViewModel
) : FlowCollector<LoginDialogState.Visible> {
    override suspend fun emit(value: LoginDialogState.Visible) =
        viewModel.mutableLoginDialogState.emit(value)
}
