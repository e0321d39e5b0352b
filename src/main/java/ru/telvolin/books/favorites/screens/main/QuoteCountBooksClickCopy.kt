/*
 * Click callback that routes a tap to the model's quote-books handler as well.
 */
package ru.telvolin.books.favorites.screens.main

internal class QuoteCountBooksClickCopy(
    private val model: FavoriteViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onQuoteBooksClicked()
    }
}
