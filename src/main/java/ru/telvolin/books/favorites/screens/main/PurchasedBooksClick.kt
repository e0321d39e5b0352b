package ru.telvolin.books.favorites.screens.main

/**
 * Invoking this calls onPurchasedBooksClicked on the model, with no extra arguments.
 */
class PurchasedBooksClick(
    private val model: FavoriteViewModel,
) : () -> Unit {
    override fun invoke() {
        model.onPurchasedBooksClicked()
    }
}
