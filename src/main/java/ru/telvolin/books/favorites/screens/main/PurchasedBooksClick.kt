/*
 * Click callback that forwards a tap to the model's purchased-books handler.
 */
package ru.telvolin.books.favorites.screens.main

internal class PurchasedBooksClick(
    private val model: FavoriteViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onPurchasedBooksClicked()
    }
}
