/*
 * Replaces every upstream value with a new collection wish authorisation dialog and hands it to
 * the wrapped collector. Both dialog actions share the same viewModel.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

/**
 * Сбор диалогов авторизации для коллекций
 */
internal class CollectionWishLoginDialogMapCollector<T>(
    private val collector: FlowCollector<LoginDialogState.Visible>,
    private val viewModel: FeedViewModel
) : FlowCollector<T> {
    /**
     * The value is ignored; login click reports FeedUiEventContent.ADD_TO_FAVORITES and cancel
     * calls onCancelLogin.
     */
    override suspend fun emit(value: T) {
        collector.emit(
            LoginDialogState.createCollectionWishAuthoriseDialog(
                CollectionWishLoginClickAction(viewModel),
                CollectionWishCancelLoginAction(viewModel)
            )
        )
    }
}
