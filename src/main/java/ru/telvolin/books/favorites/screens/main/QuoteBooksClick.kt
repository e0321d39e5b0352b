/*
 * Click callback that forwards a tap to the model's quote-books handler.
 */
package ru.telvolin.books.favorites.screens.main

internal class QuoteBooksClick(
    private val model: FavoriteViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onQuoteBooksClicked()
    }
}
