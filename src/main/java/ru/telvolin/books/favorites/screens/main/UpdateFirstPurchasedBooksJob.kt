/*
 * Suspend callable job that asks the view model to refresh first purchased books.
 */
package ru.telvolin.books.favorites.screens.main

internal class UpdateFirstPurchasedBooksJob(
    private val model: FavoriteViewModel
) {
    suspend operator fun invoke() {
        model.updateFirstPurchasedBooks()
    }
}
