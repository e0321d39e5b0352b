/*
 * Maps each Unit from the source flow to a book wish login dialog by collecting the source through
 * BookWishLoginDialogMapCollector.
 */
package ru.telvolin.books.feed.ui.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

/**
 * Поток диалогов авторизации (wish)
 */
internal class BookWishLoginDialogMapFlow(
    private val flow: Flow<Unit>,
    private val viewModel: FeedViewModel
) : Flow<LoginDialogState.Visible> {
    /**
     * The source is collected only when this flow is, once per call, so each collector gets its
     * own dialogs.
     */
    override suspend fun collect(collector: FlowCollector<LoginDialogState.Visible>) {
        flow.collect(BookWishLoginDialogMapCollector(collector, viewModel))
    }
}
