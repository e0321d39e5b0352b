/*
 * Turns each Unit emitted upstream into a visible login dialog state, handing every upstream value
 * to a collector bound to the view model.
 */
package ru.telvolin.books.author

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ru.telvolin.books.ui.compose.common.dialog.LoginDialogState

internal class BookWishAuthoriseFlow(private val upstream: Flow<Unit>, private val viewModel: AuthorCardViewModel) : Flow<LoginDialogState.Visible> {
    override suspend fun collect(collector: FlowCollector<LoginDialogState.Visible>) {
        upstream.collect(BookWishDialogCollector(collector, viewModel))
    }
}
