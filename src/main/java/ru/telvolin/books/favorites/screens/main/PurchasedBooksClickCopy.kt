/*
 * Click callback that routes a tap to the same purchased-books handler on the model.
 */
package ru.telvolin.books.favorites.screens.main

internal class PurchasedBooksClickCopy(
    private val model: FavoriteViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onPurchasedBooksClicked()
    }
}
