/*
 * Click callback that also routes a tap to the model's quote-books handler.
 */
package ru.telvolin.books.favorites.screens.main

internal class QuoteCountBooksClick(
    private val model: FavoriteViewModel
) : () -> Unit {
    override fun invoke() {
        model.onQuoteBooksClicked()
    }
}
