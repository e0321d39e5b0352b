/*
 * Dialog state for deleting quotes: Visible names the QuotesBook affected, Hidden shows nothing.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import ru.telvolin.books.entity.pojo.quotes.QuotesBook

sealed class DeleteQuotesDialogState {

    data class Visible(val book: QuotesBook) : DeleteQuotesDialogState()

    object Hidden : DeleteQuotesDialogState()
}
