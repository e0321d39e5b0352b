/*
 * Models the book action sheet as hidden, or shown for one QuotesBook.
 */
package ru.telvolin.books.favorites.screens.list.quotes

import ru.telvolin.books.entity.pojo.quotes.QuotesBook

sealed class QuoteBookDialogState {
    object Hide : QuoteBookDialogState()
    class Show(val book: QuotesBook) : QuoteBookDialogState()
}
